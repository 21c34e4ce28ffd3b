/*
 * Sorts a list in place by using reflection to compare the values that a public no-argument getter
 * returns for each pair of elements.
 */
package com.lorronia.weatherapp.utils;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 按属性的get方法排序列表
 */
public class SortUtils<T> {

    /**
     * @param list  要排序的列表，原地排序
     * @param field 属性名，如 "sort" 对应 getSort()
     * @param asc   true-升序 false-降序
     */
    public void sort(List<T> list, final String field, final boolean asc) {
        if (list == null || list.size() < 2) {
            return;
        }
        // Builds the getter name from the field, e.g. "sort" becomes getSort; an empty field makes
        // substring throw here.
        final String getter = "get" + field.substring(0, 1).toUpperCase() + field.substring(1);
        Collections.sort(list, new Comparator<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(T a, T b) {
                try {
                    // The getter is looked up on the first element's class at every comparison; a
                    // missing getter, a null value or a non-Comparable result stops the sort with
                    // IllegalArgumentException.
                    Method m = a.getClass().getMethod(getter);
                    int r = ((Comparable<Object>) m.invoke(a)).compareTo(m.invoke(b));
                    return asc ? r : -r;
                } catch (Exception e) {
                    throw new IllegalArgumentException("cannot sort by " + field, e);
                }
            }
        });
    }
}
