// Stand-in for the runtime's ButtonWrapper: a wrapped Button.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
}
