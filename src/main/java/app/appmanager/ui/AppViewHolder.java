/*
 * Caches the views of one apps_list_row so AppsAdapter.onBindViewHolder can fill a recycled row
 * without looking them up again. The constructor resolves each child by id once. The fields are
 * then rewritten on every bind, including the container whose background shows whether the app is
 * selected.
 */
package app.appmanager.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivifen.appmanager.R;

public final class AppViewHolder extends RecyclerView.ViewHolder {
   public final CheckBox checkBox;
   public final LinearLayout container;
   public final TextView dateText;
   public final ImageView icon;
   public final TextView sizeText;
   public final TextView title;
   public final TextView versionText;

   public AppViewHolder(View view) {
      super(view);
      this.title = view.findViewById(R.id.title);
      this.icon = view.findViewById(R.id.imageView);
      this.checkBox = view.findViewById(R.id.checkbox);
      this.dateText = view.findViewById(R.id.tv_date);
      this.sizeText = view.findViewById(R.id.tv_size);
      this.container = view.findViewById(R.id.linearContainer);
      this.versionText = view.findViewById(R.id.versionName);
   }
}
