/*
 * Declares LoginContract, an interface with no members or nested types.
 */
package com.mirotro.app.login.contract;

public interface LoginContract {



}
