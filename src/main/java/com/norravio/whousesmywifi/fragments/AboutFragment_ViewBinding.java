package com.norravio.whousesmywifi.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.whousesmywifi.R;

/**
 * Binds the credits text and the email button; both ids must exist in the layout.
 */
public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View emailButton;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    target.copyright = Utils.findRequiredViewAsType(source, R.id.copyright, "field 'copyright'", TextView.class);
    emailButton = Utils.findRequiredView(source, R.id.email, "method 'emailUs'");
    // The debouncing listener stops a double tap from opening two choosers.
    emailButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailUs();
      }
    });
  }

  /**
   * Calling unbind more than once throws.
   */
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copyright = null;

    emailButton.setOnClickListener(null);
    emailButton = null;
  }
}
