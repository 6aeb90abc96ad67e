/*
 * Binds the root of the quadrant_tickets layout and its four text views into one object. Both
 * inflate methods inflate the layout and then call bind, which can also be used on a view inflated
 * elsewhere. bind fails fast with a NullPointerException naming the first absent text view,
 * checking them in field order from tickets_bot_text_gray1 to tickets_top_text_teal.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class QuadrantTicketsBinding {
  private final LinearLayout rootView;

  public final LinearLayout dashboardTicketsLayout;

  public final TextView ticketsBotTextGray1;

  public final TextView ticketsBotTextGray2;

  public final TextView ticketsTitle;

  public final TextView ticketsTopTextTeal;

  private QuadrantTicketsBinding(LinearLayout rootView, LinearLayout dashboardTicketsLayout,
      TextView ticketsBotTextGray1, TextView ticketsBotTextGray2, TextView ticketsTitle,
      TextView ticketsTopTextTeal) {
    this.rootView = rootView;
    this.dashboardTicketsLayout = dashboardTicketsLayout;
    this.ticketsBotTextGray1 = ticketsBotTextGray1;
    this.ticketsBotTextGray2 = ticketsBotTextGray2;
    this.ticketsTitle = ticketsTitle;
    this.ticketsTopTextTeal = ticketsTopTextTeal;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static QuadrantTicketsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QuadrantTicketsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.quadrant_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuadrantTicketsBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type throws ClassCastException even
      // when all children exist; after this, dashboardTicketsLayout and rootView are the same
      // view.
      LinearLayout dashboardTicketsLayout = (LinearLayout) rootView;

      id = R.id.tickets_bot_text_gray1;
      TextView ticketsBotTextGray1 =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketsBotTextGray1 == null) {
        break missingId;
      }

      id = R.id.tickets_bot_text_gray2;
      TextView ticketsBotTextGray2 =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketsBotTextGray2 == null) {
        break missingId;
      }

      id = R.id.tickets_title;
      TextView ticketsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketsTitle == null) {
        break missingId;
      }

      id = R.id.tickets_top_text_teal;
      TextView ticketsTopTextTeal =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketsTopTextTeal == null) {
        break missingId;
      }

      return new QuadrantTicketsBinding((LinearLayout) rootView, dashboardTicketsLayout,
          ticketsBotTextGray1, ticketsBotTextGray2, ticketsTitle, ticketsTopTextTeal);
    }
    // Reached only through a break, with id still set to the lookup that returned null;
    // getResourceName turns that ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
