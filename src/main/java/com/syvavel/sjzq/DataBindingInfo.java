/*
 * Declares an empty public class with no fields or methods.
 */
package com.syvavel.sjzq;

public class DataBindingInfo {
}
