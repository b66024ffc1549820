// The start command: the app under Robolectric, Android's host here (DDApplication from the
// manifest, then MainActivity), with one message sent on the engine's messenger as the Dart side
// sends it, and its reply printed. The channel and fields come from -Dstart.channel and
// -Dstart.fields: "key=value,key:=value", where = gives a string and := a typed value (true/false,
// a whole number, or [a|b] a list).
import static org.robolectric.Shadows.shadowOf;

import com.belvovel.hxq_doctor.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void sendOneMessage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HashMap<String, Object> message = new HashMap<>();
        for (String field : System.getProperty("start.fields", "").split(",")) {
            if (field.contains(":=")) {
                String[] keyAndValue = field.split(":=", 2);
                message.put(keyAndValue[0].trim(), typed(keyAndValue[1].trim()));
            } else if (field.contains("=")) {
                String[] keyAndValue = field.split("=", 2);
                message.put(keyAndValue[0].trim(), keyAndValue[1].trim());
            }
        }
        List<Object> replies = new ArrayList<>();
        activity.q().d().a().send(System.getProperty("start.channel"), message, replies::add);
        System.out.println("reply: " + (replies.isEmpty() ? "(none yet)" : replies.get(0)));
        if (shadowOf(activity).peekNextStartedActivity() != null) {
            System.out.println("started: " + shadowOf(activity).getNextStartedActivity().toUri(0));
        }
    }

    private static Object typed(String text) {
        if (text.startsWith("[") && text.endsWith("]")) {
            return new ArrayList<>(Arrays.asList(text.substring(1, text.length() - 1).split("\\|")));
        }
        if (text.equals("true") || text.equals("false")) {
            return Boolean.valueOf(text);
        }
        return Long.valueOf(text);
    }
}
