/*
 * Reply holder with status, msg, a User and integer gold.
 */
package com.syvavel.sjzq.http.resp;

import com.syvavel.sjzq.model.User;

public class SleepResp {
    public int status;
    public String msg;
    public User user;
    public int gold;
}
