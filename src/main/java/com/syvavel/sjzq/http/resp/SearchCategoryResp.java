/*
 * Reply holder: status and a list of Category, null until filled.
 */
package com.syvavel.sjzq.http.resp;

import com.syvavel.sjzq.model.Category;

import java.util.List;

public class SearchCategoryResp {
    public int status;
    public List<Category> data;
}
