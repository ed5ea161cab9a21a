/*
 * A one-method callback that hands a single result of type T to its listener.
 */
package com.lanrilin;

public interface SingleCallback<T> {
    void onSingleCallback(T callbackResult);
}
