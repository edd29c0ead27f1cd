/*
 * Reports a tap through three values: a type string, the picked object and its position.
 */
package com.elvania.listener;

public interface CustomClickListener {

    void onCustomClick(String type, Object object, int position);
}
