/*
 * Reply holder with status, msg and one User in data.
 */
package com.syvavel.sjzq.http.resp;

import com.syvavel.sjzq.model.User;

public class BindWechatResp {
    public int status;
    public String msg;
    public User data;
}
