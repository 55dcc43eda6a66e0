package com.syvavel.sjzq.http.service

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface TaskService {
    /** Answers status, achi and day (lists of TaskModel). */
    @GET("task/list")
    fun getTaskList(@Query("user_id") userId: String?): Observable<String>

    /** Answers status, has_sign and data (the sign records of the current streak). */
    @GET("task/sign")
    fun getSignData(@Query("user_id") userId: String?): Observable<String>

    /** Answers status, msg and reward. */
    @GET("task/reward")
    fun getReward(@Query("user_id") userId: String?, @Query("task_id") taskId: String): Observable<String>

    /** Pays a random amount of gold; answers status and gold. */
    @GET("task/randGold")
    fun recGold(@Query("user_id") userId: String?): Observable<String>

    /** Answers status and state (0 while the new-user red packet is untaken). */
    @GET("task/redPacket/check")
    fun checkRedPacketTask(@Query("user_id") userId: String?): Observable<String>

    /** Takes the new-user red packet; answers status and reward. */
    @GET("task/redPacket/get")
    fun getRedPacketTask(@Query("user_id") userId: String?): Observable<String>
}
