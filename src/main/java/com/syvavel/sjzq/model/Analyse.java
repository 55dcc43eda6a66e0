package com.syvavel.sjzq.model;

/**
 * One day's record: sleepTime is in minutes; the answer and category fields are kept by the
 * statistics page's sample data.
 */
public class Analyse {
    public String create_time;
    public int sleepTime;
    public int totalAnswerInDay;
    public int answerRate;
    public int category;
    public String category_name;
    public int percent;
}
