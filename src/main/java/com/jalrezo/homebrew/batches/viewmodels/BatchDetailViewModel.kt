package com.jalrezo.homebrew.batches.viewmodels

/**
 * Prints each name on its own line, in the order given.
 */
fun main () : Unit = printStudents("Abel", "Bill", "Cindy", "Darla")

fun printStudents(vararg students: String) {
    for (student in students) {
        println(student)
    }
}
