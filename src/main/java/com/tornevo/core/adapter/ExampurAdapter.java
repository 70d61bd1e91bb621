package com.tornevo.core.adapter;

/** A course list adapter that MyCourseFragment only declares a field of. */
public class ExampurAdapter {
}
