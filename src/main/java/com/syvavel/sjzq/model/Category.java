/*
 * Holds a category as a plain pair of integer id and name.
 */
package com.syvavel.sjzq.model;

public class Category {
    public int id;
    public String name;
}
