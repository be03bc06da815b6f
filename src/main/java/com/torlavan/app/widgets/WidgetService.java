/*
 * Supplies the widget list's rows: each binding gets a WidgetViewsFactory built on the application
 * context and the bound intent.
 */
package com.torlavan.app.widgets;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetViewsFactory(this.getApplicationContext(), intent);
    }

}
