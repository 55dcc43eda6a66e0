/*
 * Holds one user record as a plain mutable object: profile, social counts, energy, battle results,
 * sign-in and invite data, money amounts and sleep-tracking values. Every field is public and also
 * has a getter and setter, so direct field access and accessor calls read and write the same
 * storage. The all-arguments constructor fills only part of the fields, and the rest are set one
 * at a time through setters. Rank text is built from the single level number: getBigLevel and
 * getSmallLevel split it into tier and star, and levelToStr and smallLevelStr turn those two into
 * a label.
 */
package com.syvavel.sjzq.model;

import java.util.Date;

/**
 * No field is final and no setter checks its argument, so any value, including null or a negative
 * count, is stored exactly as given.
 */
public class User {
    /**
     * Three separate identifiers sit side by side: id as a long, user_id as a String and show_id
     * as an int; the full constructor takes each as its own parameter, and none is derived from
     * another here.
     */
    public long id;
    public String user_id;
    public String user_name;
    public String head_img;
    public String locale;
    public String create_time;
    public String last_login_time;
    /**
     * Encodes two values in one number: the tens digit is read as the tier and the ones digit as
     * the star count, for example 23 gives tier 2 and star 3.
     */
    public int level;
    public int follow_total;
    public int be_follow_total;
    public int exp;
    public String back_wall;
    public int isFollowed;
    public int new_msg_num;
    public int sex;
    public int show_id;//体现出来的id
    public String tips;
    public int energy;
    public int max_energy;
    public String next_resume_time;
    /**
     * Unlike next_resume_time, which is a String, this is a Date; the full constructor does not
     * set it, and toString prints it last.
     */
    public Date next_gold_time;
    public String dev_token;//推送设备token
    public String last_reward;//回复讲的时间
    public int battle_win_times;
    public int battle_lose_times;
    public String phone;
    public String reg_ip;
    /**
     * loginType is set by the full constructor, but the login fields after it (openId, code,
     * qq_access_token, qq_openid) are not, so they stay null until their setters are called.
     */
    public int loginType;
    public String openId;
    public String code;
    public String birthday;
    public String qq_access_token;
    public String qq_openid;
    public String inviteCode;//邀请码
    public String beInviteCode;//被邀请码
    public int continueSign;//连续签到
    public int totalSign;//累计签到
    public int inviteTotal;
    public int isSignIn;//今日是否签到
    public int isActive;//是否活跃
    public int total_amount;//总金额
    public int balance;
    public int isVip;
    public int is_robot;
    /**
     * Starts false for every new instance, whichever constructor is used; only setNeedUpdateTask
     * changes it.
     */
    public boolean needUpdateTask = false;
    public String anaytise_id;
    public String startTime;
    public String endTime;
    public int rankSleepTime;
    public int rankSleepCount;
    /**
     * Its accessors are isInSleepTime and setInSleepTime, so bean-style tools see a property named
     * inSleepTime, not isInSleepTime.
     */
    public boolean isInSleepTime = false;//是否在休眠(这是一个临时值)
    public int sleepTotal;//日记里面的总共多少条
    public int continueTargetTimes;//连续达标
    /**
     * A long and not a Date like the other time fields; this class does no conversion on it.
     */
    public long showTime;//什么时候显示
    public Date lastSleepStartTime;
    public Date lastSleepEndTime;
    public String sleepTips;

    /**
     * Leaves every String and Date null, every number zero and both boolean fields false; callers
     * fill values through setters or direct field writes afterwards.
     */
    public User() {
    }

    /**
     * Assigns its parameters to the same-named fields one to one. Many adjacent parameters share a
     * type (int or String), so passing two of them in swapped order still compiles and stores the
     * values in the wrong fields. Not set here: max_energy, next_gold_time, dev_token,
     * last_reward, openId, code, both qq fields, needUpdateTask, anaytise_id, startTime, endTime,
     * the rank-sleep fields and all sleep fields, which keep their defaults.
     */
    public User(long id, String user_id, String user_name, String head_img, String locale, String create_time,
                String last_login_time, int level, int follow_total, int be_follow_total, int exp, String back_wall,
                int isFollowed, int new_msg_num, int sex, int show_id, String tips, int energy, String next_resume_time,
                int battle_win_times, int battle_lose_times, String phone, String reg_ip, int loginType, String birthday,
                String inviteCode, String beInviteCode, int continueSign, int totalSign, int inviteTotal, int isSignIn,
                int isActive, int total_amount, int balance, int isVip, int is_robot) {
        this.id = id;
        this.user_id = user_id;
        this.user_name = user_name;
        this.head_img = head_img;
        this.locale = locale;
        this.create_time = create_time;
        this.last_login_time = last_login_time;
        this.level = level;
        this.follow_total = follow_total;
        this.be_follow_total = be_follow_total;
        this.exp = exp;
        this.back_wall = back_wall;
        this.isFollowed = isFollowed;
        this.new_msg_num = new_msg_num;
        this.sex = sex;
        this.show_id = show_id;
        this.tips = tips;
        this.energy = energy;
        this.next_resume_time = next_resume_time;
        this.battle_win_times = battle_win_times;
        this.battle_lose_times = battle_lose_times;
        this.phone = phone;
        this.reg_ip = reg_ip;
        this.loginType = loginType;
        this.birthday = birthday;
        this.inviteCode = inviteCode;
        this.beInviteCode = beInviteCode;
        this.continueSign = continueSign;
        this.totalSign = totalSign;
        this.inviteTotal = inviteTotal;
        this.isSignIn = isSignIn;
        this.isActive = isActive;
        this.total_amount = total_amount;
        this.balance = balance;
        this.isVip = isVip;
        this.is_robot = is_robot;
    }

    public String getSleepTips() {
        return sleepTips;
    }

    /**
     * Returns the stored Date itself, so a caller that changes the returned object also changes
     * this user's value.
     */
    public Date getLastSleepStartTime() {
        return lastSleepStartTime;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that Date by the caller show up here
     * too.
     */
    public void setLastSleepStartTime(Date lastSleepStartTime) {
        this.lastSleepStartTime = lastSleepStartTime;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it also changes this user's value.
     */
    public Date getLastSleepEndTime() {
        return lastSleepEndTime;
    }

    /**
     * Keeps the caller's Date reference, so later changes to that Date by the caller show up here.
     */
    public void setLastSleepEndTime(Date lastSleepEndTime) {
        this.lastSleepEndTime = lastSleepEndTime;
    }

    public void setSleepTips(String sleepTips) {
        this.sleepTips = sleepTips;
    }

    /**
     * Returns the field's current value; the class itself never sets it to true.
     */
    public boolean isInSleepTime() {
        return isInSleepTime;
    }

    public void setInSleepTime(boolean inSleepTime) {
        isInSleepTime = inSleepTime;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public int getContinueTargetTimes() {
        return continueTargetTimes;
    }

    public void setContinueTargetTimes(int continueTargetTimes) {
        this.continueTargetTimes = continueTargetTimes;
    }

    public int getSleepTotal() {
        return sleepTotal;
    }

    public void setSleepTotal(int sleepTotal) {
        this.sleepTotal = sleepTotal;
    }

    /**
     * The accessor names keep the field's spelling, so anything matching on property names has to
     * use anaytise_id as written.
     */
    public String getAnaytise_id() {
        return anaytise_id;
    }

    public void setAnaytise_id(String anaytise_id) {
        this.anaytise_id = anaytise_id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isNeedUpdateTask() {
        return needUpdateTask;
    }

    public void setNeedUpdateTask(boolean needUpdateTask) {
        this.needUpdateTask = needUpdateTask;
    }

    public int getRankSleepTime() {
        return rankSleepTime;
    }

    public void setRankSleepTime(int rankSleepTime) {
        this.rankSleepTime = rankSleepTime;
    }

    public int getRankSleepCount() {
        return rankSleepCount;
    }

    public void setRankSleepCount(int rankSleepCount) {
        this.rankSleepCount = rankSleepCount;
    }

    public int getMax_energy() {
        return max_energy;
    }

    public void setMax_energy(int max_energy) {
        this.max_energy = max_energy;
    }

    public String getDev_token() {
        return dev_token;
    }

    public void setDev_token(String dev_token) {
        this.dev_token = dev_token;
    }

    public String getLast_reward() {
        return last_reward;
    }

    public void setLast_reward(String last_reward) {
        this.last_reward = last_reward;
    }

    public int getIs_robot() {
        return is_robot;
    }

    public void setIs_robot(int is_robot) {
        this.is_robot = is_robot;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getInviteTotal() {
        return inviteTotal;
    }

    public void setInviteTotal(int inviteTotal) {
        this.inviteTotal = inviteTotal;
    }

    public int getIsSignIn() {
        return isSignIn;
    }

    public void setIsSignIn(int isSignIn) {
        this.isSignIn = isSignIn;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public String getNext_resume_time() {
        return next_resume_time;
    }

    public void setNext_resume_time(String next_resume_time) {
        this.next_resume_time = next_resume_time;
    }

    /**
     * Returns the stored Date itself, so changes made through the returned object change this
     * user's value.
     */
    public Date getNext_gold_time() {
        return next_gold_time;
    }

    /**
     * Keeps the caller's reference, so later changes to that Date by the caller show up here.
     */
    public void setNext_gold_time(Date next_gold_time) {
        this.next_gold_time = next_gold_time;
    }

    public int getBattle_win_times() {
        return battle_win_times;
    }

    public void setBattle_win_times(int battle_win_times) {
        this.battle_win_times = battle_win_times;
    }

    public int getBattle_lose_times() {
        return battle_lose_times;
    }

    public void setBattle_lose_times(int battle_lose_times) {
        this.battle_lose_times = battle_lose_times;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getLevel() {
        return level;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    /**
     * Takes any int, and levelToStr reads the new value on its next call; values outside 0 to 59
     * produce labels with no tier or no star text, as traced in levelToStr and smallLevelStr.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getFollow_total() {
        return follow_total;
    }

    public void setFollow_total(int follow_total) {
        this.follow_total = follow_total;
    }

    public int getBe_follow_total() {
        return be_follow_total;
    }

    public void setBe_follow_total(int be_follow_total) {
        this.be_follow_total = be_follow_total;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public String getBack_wall() {
        return back_wall;
    }

    public void setBack_wall(String back_wall) {
        this.back_wall = back_wall;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getNew_msg_num() {
        return new_msg_num;
    }

    public void setNew_msg_num(int new_msg_num) {
        this.new_msg_num = new_msg_num;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getShow_id() {
        return show_id;
    }

    public void setShow_id(int show_id) {
        this.show_id = show_id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQq_access_token() {
        return qq_access_token;
    }

    public void setQq_access_token(String qq_access_token) {
        this.qq_access_token = qq_access_token;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public String getReg_ip() {
        return reg_ip;
    }

    public void setReg_ip(String reg_ip) {
        this.reg_ip = reg_ip;
    }

    public int getContinueSign() {
        return continueSign;
    }

    public void setContinueSign(int continueSign) {
        this.continueSign = continueSign;
    }

    public int getTotalSign() {
        return totalSign;
    }

    public void setTotalSign(int totalSign) {
        this.totalSign = totalSign;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getBeInviteCode() {
        return beInviteCode;
    }

    public void setBeInviteCode(String beInviteCode) {
        this.beInviteCode = beInviteCode;
    }

    /**
     * Integer division drops the ones digit: level 37 gives 3, and level 5 gives 0. Java truncates
     * toward zero, so level -5 also gives 0, while -15 gives -1.
     */
    public int getBigLevel() {
        return level / 10;
    }
    /**
     * The remainder keeps the sign of level: 37 gives 7, but -5 gives -5, which smallLevelStr has
     * no case for.
     */
    public int getSmallLevel() {
        return level % 10;
    }

    /**
     * Joins a tier word chosen by getBigLevel with the star text from smallLevelStr. Example:
     * level 23 gives tier 2, which selects the third word, and star 3, giving that word followed
     * by "3星". Level 59 is the highest value that gets both a tier word and a star count.
     */
    public String levelToStr() {
        switch (getBigLevel()) {
            case 0://青铜
                return "青铜" + smallLevelStr();
            case 1://白银
                return "白银" + smallLevelStr();
            case 2://黄金
                return "黄金" + smallLevelStr();
            case 3://铂金
                return "铂金" + smallLevelStr();
            case 4://钻石
                return "钻石" + smallLevelStr();
            case 5://王者
                return "王者" + smallLevelStr();
              // Reached when the tier is 6 or more (level 60 and up) or negative (level -10 and
              // below); the whole label is then empty, star count included.
              default:
                  return "";
        }
      }

    /**
     * Maps the ones digit of level to a digit followed by the star character, so 0 through 9 give
     * "0星" through "9星". It can be called alone or through levelToStr.
     */
    public String smallLevelStr() {
        switch (getSmallLevel()) {
            case 0:
                return "0星";
            case 1:
                return "1星";
            case 2:
                return "2星";
            case 3:
                return "3星";
            case 4:
                return "4星";
            case 5:
                return "5星";
            case 6:
                return "6星";
            case 7:
                return "7星";
            case 8:
                return "8星";
            case 9:
                return "9星";
            // For level 0 or more the remainder is always between 0 and 9, so this branch runs
            // only for negative levels. For example, level -5 gives an empty star text, so
            // levelToStr returns the tier word with nothing after it.
            default:
                return "";
        }
    }

    /**
     * Prints only the fields the full constructor sets, plus openId, code, both qq fields and
     * next_gold_time. Changes to max_energy, dev_token, last_reward, needUpdateTask, anaytise_id,
     * the time-range fields and the sleep fields never show in this output.
     */
    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", user_id='" + user_id + '\'' +
                ", user_name='" + user_name + '\'' +
                ", head_img='" + head_img + '\'' +
                ", locale='" + locale + '\'' +
                ", create_time='" + create_time + '\'' +
                ", last_login_time='" + last_login_time + '\'' +
                ", level=" + level +
                ", follow_total=" + follow_total +
                ", be_follow_total=" + be_follow_total +
                ", exp=" + exp +
                ", back_wall='" + back_wall + '\'' +
                ", isFollowed=" + isFollowed +
                ", new_msg_num=" + new_msg_num +
                ", sex=" + sex +
                ", show_id=" + show_id +
                ", tips='" + tips + '\'' +
                ", energy=" + energy +
                ", next_resume_time='" + next_resume_time + '\'' +
                ", battle_win_times=" + battle_win_times +
                ", battle_lose_times=" + battle_lose_times +
                ", phone='" + phone + '\'' +
                ", reg_ip='" + reg_ip + '\'' +
                ", loginType=" + loginType +
                ", openId='" + openId + '\'' +
                ", code='" + code + '\'' +
                ", birthday='" + birthday + '\'' +
                ", qq_access_token='" + qq_access_token + '\'' +
                ", qq_openid='" + qq_openid + '\'' +
                ", inviteCode='" + inviteCode + '\'' +
                ", beInviteCode='" + beInviteCode + '\'' +
                ", continueSign=" + continueSign +
                ", totalSign=" + totalSign +
                ", inviteTotal=" + inviteTotal +
                ", isSignIn=" + isSignIn +
                ", isActive=" + isActive +
                ", total_amount=" + total_amount +
                ", balance=" + balance +
                ", isVip=" + isVip +
                ", is_robot=" + is_robot +
                ", next_gold_time=" + next_gold_time +
                '}';
    }
}
