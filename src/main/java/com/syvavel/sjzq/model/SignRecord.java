/*
 * Holds a date and an integer reward as two plain public fields.
 */
package com.syvavel.sjzq.model;

import java.util.Date;

public class SignRecord {
    public Date date;
    public int reward;
}
