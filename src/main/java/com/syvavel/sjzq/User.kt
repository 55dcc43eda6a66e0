/*
 * Holds a name and age, both reassignable after construction.
 */
package com.syvavel.sjzq

class User(var name: String, var age: Int) {
}
