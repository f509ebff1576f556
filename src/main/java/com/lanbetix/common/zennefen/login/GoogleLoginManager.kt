/*
 * Declares an empty class with no members, state or behavior.
 */
package com.lanbetix.common.zennefen.login

class GoogleLoginManager
