/*
 * Reply holder: status plus a list of User, null until filled.
 */
package com.syvavel.sjzq.http.resp;

import com.syvavel.sjzq.model.User;

import java.util.List;

public class DwphResp {
    public int status;
    public List<User> data;
}
