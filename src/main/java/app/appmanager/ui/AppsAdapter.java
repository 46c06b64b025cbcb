/*
 * Feeds a RecyclerView with rows describing installed apps and exposes a search filter over them.
 * onCreateViewHolder inflates rows into AppViewHolder. onBindViewHolder fills each row from the
 * AppInfo at that position: it highlights matches of the static searchQuery in the name, shows
 * selection by checkbox and background colour, and formats the install date and size. searchQuery
 * is static and read fresh at every bind, so rows rebound after it changes reflect the new query.
 * filteredApps starts as a copy of the given list, and the SearchFilter is built with this
 * adapter.
 */
package app.appmanager.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivifen.appmanager.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import filtering.SearchFilter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


public final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
   public static String searchHint;
   /**
    * Empty by default, which turns highlighting off in onBindViewHolder.
    */
   public static String searchQuery = "";
   public final List apps;
   public final ArrayList filteredApps;
   public final SearchFilter filter;
   /**
    * When true, every row's checkbox is hidden.
    */
   public final boolean hideCheckboxes;
   public final Context context;
   public final SharedPreferences prefs;

   public AppsAdapter(AppCompatActivity activity, List apps, boolean hideCheckboxes) {
      this.filter = new SearchFilter(this);
      this.hideCheckboxes = hideCheckboxes;
      this.apps = apps;
      this.filteredApps = new ArrayList(apps);
      this.context = activity;
      this.prefs = activity.getSharedPreferences("EASYUNINSTALLER", Context.MODE_PRIVATE);
      Log.d("ccc", "AppsAdapter: constructor");
   }

   @Override
   public final int getItemCount() {
      return this.apps.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      AppViewHolder appHolder = (AppViewHolder)holder;
      AppInfo app = (AppInfo)this.apps.get(position);
      String query = AppsAdapter.searchQuery;
      String name = app.appName;
      CharSequence title = name;
      String sizeValue = "";
      Context context = this.context;
      // A null or empty query skips highlighting and leaves the plain name.
      if (query != null && !query.equalsIgnoreCase("")) {
         // Match against the name without accents and highlight every occurrence
         String normalized = SearchFilter.plain(title);
         // indexOf is case-sensitive, so the query must already match the case of the normalized
         // name.
         int index = normalized.indexOf(query);
         if (index >= 0) {
            SpannableString highlighted = new SpannableString(title);
            int end;
            // Each pass searches from the end of the previous match, so matches do not overlap.
            // Example: name "Notes" with query "o" gives index 1 and a span from 1 to 2; the next
            // search starts at 2 and finds nothing, ending the loop.
            for (; index >= 0; index = normalized.indexOf(query, end)) {
               // Indexes come from the normalized text but are applied to name, so they are
               // clamped to name's length to keep setSpan in range.
               int start = Math.min(index, name.length());
               end = Math.min(query.length() + index, name.length());
               int color = context.getResources().getColor(R.color.hightlight);
               // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
               // highlighted.
               highlighted.setSpan(new BackgroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            title = highlighted;
         }
      }

      appHolder.title.setText(title);
      // Loading into a view must happen on the main thread; Glide throws otherwise.
      Glide.with(context).load(app.icon)
            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(appHolder.icon);
      // Checkbox state and background are both set on each bind, so a recycled row never keeps a
      // previous app's selection.
      boolean selected = app.selected;
      CheckBox checkBox = appHolder.checkBox;
      Resources resources;
      int colorId;
      if (selected) {
         checkBox.setChecked(true);
         resources = context.getResources();
         colorId = R.color.very_light_bg;
      } else {
         checkBox.setChecked(false);
         resources = context.getResources();
         colorId = R.color.lite_black;
      }

      int background = resources.getColor(colorId);
      appHolder.container.setBackgroundColor(background);
      // installTime is epoch milliseconds, shown as day/month/year.
      String installedText = "Installed on " + new SimpleDateFormat("dd/MM/yyyy").format(new Date(app.installTime));
      appHolder.dateText.setText(installedText);
      StringBuilder sizeText = new StringBuilder("Size ");
      NumberFormat decimalFormat = new DecimalFormat("0.00");
      NumberFormat wholeFormat = new DecimalFormat("0");
      float size = app.size;
      // The thresholds are 1024² and 1024³ bytes. Under 1 MiB shows whole Kb, under 1 GiB shows Mb
      // with two decimals, and under 1 TiB shows Gb. Example: 5,242,880 bytes shows as 5.00 Mb. A
      // size of 1 TiB or more leaves sizeValue empty, so the text is just "Size ".
      if (size < 1048576.0F) {
         StringBuilder kilobytes = new StringBuilder();
         kilobytes.append(wholeFormat.format(size / 1024.0F));
         kilobytes.append(" Kb");
         sizeValue = kilobytes.toString();
      } else if (size < 1.07374182E9F) {
         StringBuilder megabytes = new StringBuilder();
         megabytes.append(decimalFormat.format(size / 1048576.0F));
         megabytes.append(" Mb");
         sizeValue = megabytes.toString();
      } else if (size < 1.09951162E12F) {
         StringBuilder gigabytes = new StringBuilder();
         gigabytes.append(decimalFormat.format(size / 1.07374182E9F));
         gigabytes.append(" Gb");
         sizeValue = gigabytes.toString();
      }

      sizeText.append(sizeValue);
      appHolder.sizeText.setText(sizeText.toString());
      String version = app.versionName;
      appHolder.versionText.setText(version);
      // Both are set on every bind because rows are recycled.
      if (this.hideCheckboxes) {
         checkBox.setVisibility(View.GONE);
      } else {
         checkBox.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView adds the row to the parent itself.
      return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.apps_list_row, parent, false));
   }

   @Override
   public final Filter getFilter() {
      return this.filter;
   }
}
