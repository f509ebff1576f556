/*
 * Runtime exception that carries an integer code and a required message.
 */
package com.example.sadas.api

class ApiException(val code: Int, override val message: String) : RuntimeException()
