/*
 * Callback through which a view receives loaded content, passed as Object.
 */
package com.mirotro.app.main.Iview;

public interface IContentView {
  void contents(Object content);
}
