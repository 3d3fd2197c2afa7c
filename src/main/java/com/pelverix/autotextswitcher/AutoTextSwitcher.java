/*
 * Keeps an array of lines and an index into it. setTexts resets to the first line without
 * animation, and nextText steps the index and animates to the following line; SwitcherController
 * calls nextText on each tick.
 */
package com.pelverix.autotextswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * A TextSwitcher that holds a list of lines and shows them one after another.
 */
public class AutoTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private String[] texts = new String[0];
    private int index;

    public AutoTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher builds its two child views through makeView, so the factory has to be set
        // before any text is shown.
        setFactory(this);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        return textView;
    }

    public void setTexts(String[] texts) {
        this.texts = texts;
        index = 0;
        // An empty array shows an empty line. setCurrentText replaces the shown view without the
        // switch animation.
        setCurrentText(texts.length > 0 ? texts[0] : "");
    }

    /**
     * Shows the line after the current one, going back to the first after the last.
     */
    void nextText() {
        if (texts.length > 1) {
            // Wraps after the last line: with three lines, index 2 becomes (2 + 1) % 3 = 0. With
            // zero or one line nothing changes.
            index = (index + 1) % texts.length;
            setText(texts[index]);
        }
    }
}
