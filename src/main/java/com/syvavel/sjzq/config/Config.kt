/*
 * Groups app-wide constants into nested singleton objects: storage keys, event names, intent
 * extras, share paths, response codes, URLs, battle states and actions, task ids and ad slot ids.
 * Entries declared var can be reassigned at runtime, which changes them for every later reader in
 * the process.
 */
package com.syvavel.sjzq.config

object Config {
    /**
     * Both start false until some caller reassigns them.
     */
    var showAd = false
    var showProduct = false

    /**
     * Keys passed to ShareData. The stored key is the string value, so IS_GUIDE_DATI is stored
     * under GUIDE_DATI. AppApplication reads SHOW_YHXZ with default 0 and initializes the SDKs
     * only when it holds 1.
     */
    object SHAREDATA {
        val SHOW_YHXZ = "SHOW_YHXZ"
        val YINXIAO = "YINXIAO"
        val IS_GUIDE_DATI = "GUIDE_DATI"
        var KEY_PUSH_DEV_TOKEN = "PUSH_DEV_TOKEN"
        var COIN1_TIME = "COIN1_TIME"
        var COIN2_TIME = "COIN2_TIME"
        var COIN3_TIME = "COIN3_TIME"
        var COIN4_TIME = "COIN4_TIME"
    }

    object PAGE {
        val PAGESIZE = 10
    }

    object EVENT {
        var OPEN = "open_app"
        var SHOW_SPLASH_AD = "show_splash_ad"
        var SHOW_RECV_GOLD = "show_recv_gold"
        var SHOW_ANSWER_FINISH = "show_answer_finish"
        var SHOW_SIGN_VEDIO = "show_sign_vedio"
    }

    object INTENT {
        val CATEGORY_DATA = "category_data"
        val TOKEN = "token"
    }

    object PATH {
        val SHARE_IMG_PATH = "/tnwz/"
        val SHARE_IMG_NAME = "share.png"
        /**
         * Evaluated once, when PATH is first accessed. If NETWORK.BASE_URL is reassigned later,
         * SHARE_URL still holds the old value.
         */
        val SHARE_URL = "" + NETWORK.BASE_URL
    }

    object RESP {
        val OK = 0
        var ERROR = 1
        var NO_MORE = 2
        /**
         * ERROR and ENERGY_EMPTY are both 1. A response code of 1 matches either one, so its
         * meaning depends on where it is checked.
         */
        var ENERGY_EMPTY = 1
    }


    object NETWORK {
        var BASE_URL = "http://www.quizapp.example/sjzq/"
        var CHECK_URL = "http://www.quizapp.example/appsystem/"
    }

    object FRIEND_BATTLE_STATUS {
        const val WAIT = 0
        const val SENDING = 1
        const val ANSWER = 2
        const val REST = 3
        const val ALL_FINISH = 4
        const val TIMEOUT = 5
    }

    /**
     * Each action code equals the status it leads to. For example, ACTION_TO_ANSWER 2 matches
     * ANSWER 2. WAIT 0 has no matching action.
     */
    object FRIEND_BATTLE_ACTION {
        const val ACTION_TO_SENDING = 1
        const val ACTION_TO_ANSWER = 2
        const val ACTION_TO_REST = 3
        const val ACTION_TO_ALL_FINISH = 4
        const val ACTION_TO_TIMIEOUT = 5
    }

    /**
     * Ids run from 1 through 25, then 99, 101, 102 and -1, so code must not assume a contiguous
     * range.
     */
    object Task {
        const val TASK_ID_FIRST_LOGIN: Int = 1
        const val TASK_ID_BINDING: Int = 2
        const val TASK_ID_WATCH_AD: Int = 3

        /** 累计答题 */
        const val TASK_ID_ANSWER_TOTAL_TARGET: Int = 4
        const val TASK_ID_ANSWER_TARGET1: Int = 5
        const val TASK_ID_ANSWER_TARGET2: Int = 6
        const val TASK_ID_ANSWER_TARGET3: Int = 7
        const val TASK_ID_INVITE1: Int = 8
        const val TASK_ID_INVITE2: Int = 9
        const val TASK_ID_INVITE3: Int = 10
        const val TASK_ID_INVITE4: Int = 11
        const val TASK_ID_INVITE5: Int = 12
        const val TASK_ID_SHARE_APP: Int = 13
        const val TASK_ID_FIRST_SIGN: Int = 14
        const val TASK_ID_CON_SIGN_CONTINUE_1: Int = 15 //连续签到
        const val TASK_ID_CON_SIGN_CONTINUE_2: Int = 16 //连续签到

        /** 累计获得金币 */
        const val TASK_ID_TOTAL_GOLD_1: Int = 17
        const val TASK_ID_TOTAL_GOLD_2: Int = 18
        const val TASK_ID_TOTAL_GOLD_3: Int = 19

        /** 填写邀请码 */
        const val TASK_ID_WRITE_INVITE: Int = 20
        const val TASK_ID_FIRST_GET_CASH: Int = 21
        const val TASK_ID_SLOT: Int = 22

        /**答题当天奖励  */
        const val TASK_ID_ANSWER_DAY_TARGET1: Int = 23
        const val TASK_ID_ANSWER_DAY_TARGET2: Int = 24
        const val TASK_ID_ANSWER_DAY_TARGET3: Int = 25
        const val TASK_ID_DOUBLE_SJDT: Int = 101 //双倍奖励
        const val TASK_ID_NEW_USER_REDPACKET: Int = 102 //新人红包


        const val TASK_ID_SIGN_DIDE: Int = -1

        /** 领取随机金币奖励  */
        const val TASK_ID_GET_RAND_GOLD = 99
    }

    /**
     * ACTIVE and TENCENT share the value 1, so comparing a selector against either gives the same
     * result.
     */
    object ADControler {
        val TTA = 0
        val ACTIVE = 1
        val TENCENT = 1
    }

    /**
     * AppApplication.init reads APP_ID when it builds the ad config. The other fields hold the ids
     * for individual ad placements.
     */
    object TTA {
        var APP_ID: String = "YOUR_TTA_APP_ID"
        var SPLASH_ID: String = "YOUR_TTA_SPLASH_ID" //开屏广告ID
        var RECV_GOLD: String = "YOUR_TTA_RECV_GOLD_ID" //领取金币
        var DOUBLE: String = "YOUR_TTA_DOUBLE_ID" //双倍奖励广告
        var DAY_SIGN: String = "YOUR_TTA_DAY_SIGN_ID" //签到
        var TASK_VEDIO: String = "YOUR_TTA_TASK_VEDIO_ID" //任务广告
    }

    object TENCENT {
        var APP_ID: String = "YOUR_TENCENT_APP_ID"
        var RED_PACKAGE: String = "YOUR_TENCENT_RED_PACKAGE_ID"
        var DAY_SIGN: String = "YOUR_TENCENT_DAY_SIGN_ID"
        var TASK_VEDIO: String = "YOUR_TENCENT_TASK_VEDIO_ID"
    }
}
