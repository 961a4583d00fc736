/*
 * Plain holder of purchase status flags and item ids, starting with an empty id array.
 */
package com.velrelor.core;

public class StatusFlags {
    public boolean isPurchased;
    public boolean isPending;
    public boolean isError;
    public int[] itemIds;

    public StatusFlags() {
        itemIds = new int[0];
    }
}
