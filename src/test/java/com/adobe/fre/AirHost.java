package com.adobe.fre;

import android.app.Activity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plays the AIR runtime's part for tests and examples: hands an Activity to a context, keeps (and
 * prints) each status event code it sends, and calls its functions by key with arguments made as
 * ActionScript makes them: a String, Integer or Boolean becomes an FREObject, a String[] an
 * FREArray of strings, and null stays null. logged(tag) gives the messages logged under a tag.
 */
public class AirHost {
    public final Activity activity;
    public final FREContext context;
    public final List<String> events = new ArrayList<>();
    private final Map<String, FREFunction> functions;

    public AirHost(FREContext context) {
        this(context, Robolectric.buildActivity(Activity.class).setup().get());
    }

    public AirHost(FREContext context, Activity activity) {
        this.activity = activity;
        this.context = context;
        context.setHost(activity, (code, level) -> {
            System.out.println("  status event: " + code + " (" + level + ")");
            events.add(code);
        });
        functions = context.getFunctions();
    }

    public FREObject call(String key, Object... args) {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            objects[i] = args[i] instanceof String[] ? array((String[]) args[i])
                    : args[i] == null ? null : new FREObject(args[i]);
        }
        return functions.get(key).call(context, objects);
    }

    private static FREArray array(String[] values) {
        FREObject[] elements = new FREObject[values.length];
        for (int i = 0; i < values.length; i++) {
            elements[i] = new FREObject(values[i]);
        }
        try {
            return FREArray.newArray(elements);
        } catch (FREWrongThreadException e) {
            throw new IllegalStateException(e);
        }
    }

    public static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
