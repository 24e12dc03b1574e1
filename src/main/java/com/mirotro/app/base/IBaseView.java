/*
 * Empty marker interface used as the bound for a presenter's view type.
 */
package com.mirotro.app.base;

public interface IBaseView {
}
