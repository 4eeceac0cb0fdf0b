// Stand-in for the runtime's B4AActivity interface, which main implements.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
