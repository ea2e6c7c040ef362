/*
 * Declares an empty class with no fields or methods.
 */
package com.zennenor.eshiksha.model;

public class ModelUserProfile<T>{

}
