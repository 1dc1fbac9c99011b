package com.belrero.util;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the root settings list: rows that change cross-fade quickly instead of at the
 * default pace.
 */
public class ChangeAnimator extends DefaultItemAnimator {

    public ChangeAnimator() {
        setChangeDuration(120);
    }
}
