/*
 * Plain public fields describing one task, read and written directly with no accessors.
 */
package com.syvavel.sjzq.model;

/**
 * state: 0 claimable, 1 done, 2 unfinished.
 */
public class TaskModel {
    public int taskId;
    public String taskName;
    public String des;
    public int amount;
    public int state;
    public int limite;
    public int finishCount;
}
