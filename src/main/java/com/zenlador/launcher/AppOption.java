/*
 * Pairs an options-menu label with the action run when chosen.
 */
package com.zenlador.launcher;

import android.view.View;

public class AppOption {
    String title;
    View.OnClickListener onClickListener;
}
