/*
 * Holds a greeting as one or two text lines, the message and then an optional sender line, and
 * prints them followed by a lone dot.
 */
package dorlevan.greetings;

public class Greeting
{
	public Greeting(String msg,String name,String date,String time)
	{
		message=new String[2];
		message[0]=msg;
		message[1]="Von : "+name+"   "+date+"   "+time;
	}
	
	public Greeting(String msg)
	{
		message=new String[1];
		message[0]=msg;
	}
	
	public void print()
	{
		System.out.println(message[0]);
		// greetings built from a message alone have no sender line
		if (message.length>1)
			System.out.println(message[1]);
		System.out.println(".");
	}
	
	public String[] message;
}
