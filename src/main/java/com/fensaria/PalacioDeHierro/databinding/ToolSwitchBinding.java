/*
 * Gives typed access to the tool_switch layout, whose only required child is the RadioGroup
 * switch_tool_groupRG. inflate builds the tree and passes it to bind, which either returns a
 * holder with the root and the group or throws when the group is absent.
 */
package com.fensaria.PalacioDeHierro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensaria.PalacioDeHierro.R;

public final class ToolSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup switchToolGroupRG;

  private ToolSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup switchToolGroupRG) {
    this.rootView = rootView;
    this.switchToolGroupRG = switchToolGroupRG;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the binding is built the same way either way; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_tool_groupRG;
      RadioGroup switchToolGroupRG = ViewBindings.findChildViewById(rootView, id);
      if (switchToolGroupRG == null) {
        break missingId;
      }

      return new ToolSwitchBinding((RelativeLayout) rootView, switchToolGroupRG);
    }
    // With a single lookup the failing id is always switch_tool_groupRG, so the message ends in
    // that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
