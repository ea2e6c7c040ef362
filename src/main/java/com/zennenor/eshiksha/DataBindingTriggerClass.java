/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.zennenor.eshiksha;

public class DataBindingTriggerClass {}
