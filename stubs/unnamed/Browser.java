// Stand-in for class Browser of the hosted MIDlets, whose code is not part of this project.
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;

public class Browser extends FakeMIDlet implements CommandListener, Runnable {
	// the pages shown
	public static int pages = 0;

	private Command cmdGo = new Command("Go", Command.OK, 1);
	private Command cmdExit = new Command("Exit", Command.EXIT, 2);
	private Command cmdBack = new Command("Back", Command.BACK, 1);
	private FakeDisplay display = FakeDisplay.getDisplay(this);
	private TextBox address = new TextBox("Address", "", 100, TextField.URL);

	public static void staticClinitSuperClone() {
		pages = 0;
	}

	public static void staticSuperCleaningRoutine() {
		pages = 0;
	}

	protected void startApp() {
		address.addCommand(cmdGo);
		address.addCommand(cmdExit);
		address.setCommandListener(this);
		display.setCurrent(address);
	}

	protected void destroyApp(boolean unconditional) {
	}

	public void commandAction(Command c, Displayable d) {
		if (c == FakeDisplay.cmdMINIMIZE) {
			display.setCurrent(null);
		} else if (c == cmdExit) {
			notifyDestroyed();
		} else if (c == cmdBack) {
			display.setCurrent(address);
		} else if (c == cmdGo) {
			new Thread(this).start();
		}
	}

	// loads the page: waits as a page load would, so the page can arrive in the background
	public void run() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
		}
		pages++;
		Form page = new Form(address.getString());
		page.append("Page " + pages);
		page.addCommand(cmdBack);
		page.setCommandListener(this);
		display.setCurrent(page);
	}
}
