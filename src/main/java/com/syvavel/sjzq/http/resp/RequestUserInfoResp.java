/*
 * Reply holder carrying status, msg and a single User.
 */
package com.syvavel.sjzq.http.resp;

import com.syvavel.sjzq.model.User;

public class RequestUserInfoResp {
    public int status;
    public String msg;
    public User data;
}
