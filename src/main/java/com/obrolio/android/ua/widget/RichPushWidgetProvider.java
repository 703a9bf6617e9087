/*
 * Lets code outside the widget host make every placed inbox widget redraw, by sending this
 * provider the same update broadcast that the system sends.
 */
package com.obrolio.android.ua.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** The home-screen widget of the message inbox; refreshAppWidgets asks every placed widget to redraw. */
public class RichPushWidgetProvider extends AppWidgetProvider {

    public static void refreshAppWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, RichPushWidgetProvider.class));
        // When no widget is placed, no broadcast is sent; otherwise the ids that were found ride
        // in the intent, so onUpdate runs for each of them.
        if (ids.length == 0) return;
        Intent intent = new Intent(context, RichPushWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        context.sendBroadcast(intent);
    }
}
