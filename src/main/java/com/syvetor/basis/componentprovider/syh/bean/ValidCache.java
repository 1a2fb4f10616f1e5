/*
 * Describes the cached ads at one price on one ad position and defines their order. compareTo puts
 * higher ecpm first and breaks ties by id. equals and hashCode use id and ecpm but ignore count,
 * so two entries at the same price on the same position are equal even with different counts.
 */
package com.syvetor.basis.componentprovider.syh.bean;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * 广告位上一条可用的广告缓存；按 ecpm 从高到低排序
 */
public class ValidCache implements Comparable<ValidCache> {

    /**
     * 广告位 id
     */
    public String id;

    /**
     * 缓存的 ecpm（分）
     */
    public double ecpm;

    /**
     * 该价格的缓存条数
     */
    public int count;

    public ValidCache() {
    }

    public ValidCache(String id, double ecpm, int count) {
        this.id = id;
        this.ecpm = ecpm;
        this.count = count;
    }

    @Override
    public int compareTo(@NonNull ValidCache other) {
        // The arguments are swapped to get descending order: other at 50 against this at 30 gives
        // a positive result, so this sorts after.
        int byEcpm = Double.compare(other.ecpm, ecpm);
        if (byEcpm != 0) {
            return byEcpm;
        }
        // String.valueOf turns a null id into the text "null", so null ids compare without
        // throwing.
        return String.valueOf(id).compareTo(String.valueOf(other.id));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValidCache)) return false;
        ValidCache that = (ValidCache) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(that.ecpm, ecpm) == 0 && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, ecpm);
    }
}
