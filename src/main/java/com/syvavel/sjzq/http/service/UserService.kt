package com.syvavel.sjzq.http.service

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface UserService {
    /** Registers a new user for this device; answers RequestUserInfoResp. */
    @GET("user/register")
    fun register(@Query("market") market: String?): Observable<String>

    /** Binds a WeChat auth code to the user; answers BindWechatResp. */
    @GET("user/bind")
    fun bind(
        @Query("type") type: String,
        @Query("code") code: String?,
        @Query("market") market: String?,
        @Query("user_id") userId: String?
    ): Observable<String>

    /** userId is a user's id or code; answers RequestUserInfoResp. */
    @GET("user/info")
    fun requestUserInfo(@Query("user_id") userId: String?): Observable<String>

    /** Records the inviter's code on the user; answers RequestUserInfoResp. */
    @GET("user/invite")
    fun writeInviteCode(@Query("user_id") userId: String?, @Query("code") code: String): Observable<String>
}
