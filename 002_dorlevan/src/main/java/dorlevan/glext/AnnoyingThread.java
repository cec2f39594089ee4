/*
 * Runs a single low-priority thread that keeps showing greetings in a text box at the top of the
 * GL window: fixed messages from Props come first, and live ones from gruss are appended when
 * available. run shows one greeting, waits until the box closes, picks the next at random and
 * refreshes the list at most once per two-minute interval while connected.
 */
package dorlevan.glext;

import glacier.GLStates;
import glacier.ui.glove.GLoveUIManager;
import glacier.ui.glove.TextBox;

import java.awt.Color;
import java.awt.Font;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Random;

import dorlevan.greetings.Greeting;
import dorlevan.tools.Props;
import dorlevan.tools.gruss;

public class AnnoyingThread extends Thread {
	private static AnnoyingThread thatsme;
	Greeting[] greetings = new Greeting[15];
	Greeting[] own;
	int index = 0;
	TextBox textbox;
	public boolean running = true;
	public boolean connected = true;
	
	long start;
	long interval = 2 * 60 * 1000; // 2 mins polling
	long web;
	
	private AnnoyingThread() throws FileNotFoundException, IOException {
		// At least one own message is needed, since the text box starts with own[0].
		own = new Greeting[Props.getInstance().getNumberOfAnnoyingMessages()];
		
		for (int i=0; i<own.length; i++)
			own[i] = new Greeting(Props.getInstance().getAnnoyingMessage(i));

		GLoveUIManager.setColor(Color.WHITE);		
		GLoveUIManager.setFont(new Font("Impact", Font.ITALIC, 26));
		
		textbox = new TextBox(own[0].message, 
				(int)GLStates.getGLDrawable().getSize().getWidth(), 90);
		
		textbox.setActiveTime(12);
	}
	
	public static AnnoyingThread getInstance() throws FileNotFoundException, IOException {
		if (thatsme == null)
			thatsme = new AnnoyingThread();
		
		return thatsme;
	}
	
	public void run() {

		GLoveUIManager.setBackground(new Color(230, 0, 0, 130));
		
		Random r = new Random();
		setPriority(Thread.MIN_PRIORITY);
		getMessages();

		try {

			if (connected)
				sleep(7000);
			else
				sleep(1000);
			
		} catch (InterruptedException e) {}
		
		index = 0;
			
		while (running) {
			
			textbox.reuse(greetings[index].message, 
					(int)GLStates.getGLDrawable().getSize().getWidth(), 100);
			textbox.setPosY((int)GLStates.getGLDrawable().getSize().getHeight()-100);
			
			GLoveUIManager.add(textbox);
			textbox.open();
			
			// TODO rather an event here - needed
			while (!textbox.isClosed()) {}
			
			index = r.nextInt(greetings.length);
			long now = System.currentTimeMillis();
			
			// start begins at 0, so the first pass after the opening greeting always refetches;
			// after that the check fires once per interval.
			if (connected && (now - start > interval)) {
				getMessages();
				start = now;
			}
			else {
				try {
					sleep(1000);
				} catch (InterruptedException ie) { /*	do nothing	*/ }
			}
		}
	}
	
	private void getMessages() {

		Greeting[] live = gruss.getGruss();
		
		if (live != null) {
			
			if (live.length > 0) {

				// The array is only reallocated when the combined size changes; with 3 own and 4
				// live messages it becomes 7 long, own at 0 to 2, live at 3 to 6.
				if (own.length+live.length != greetings.length)
					greetings = new Greeting[own.length+live.length];
				
				System.arraycopy(own, 0, greetings, 0, own.length);
				System.arraycopy(live, 0, greetings, own.length, live.length);
				
				index = own.length;
			}
			else {
				greetings = own;
			}
		}
		else {
			// A null result clears connected, which nothing here sets back, so run stops polling
			// and shows only own messages.
			connected = false;
			greetings = own;
		}
	}
}
