/*
 * An on-screen keyboard for typing a name of up to 8 characters, plus record-store storage of one
 * name and score pair. SetupKeyBoard must run first. ShowKeyBoard, called each frame, slides the
 * keyboard image up to the centre or, after submit, back down off screen, where it clears
 * owner.keyboardmode and sets gameState 5. HandleKeyInput moves a cursor over a grid: row 0 holds
 * digits, rows 1 to 3 letters, row 3 from column 6 backspace and clear, and position 99,99 submit.
 * Submit saves owner.rscore with the typed name, then GetRecords reloads owner.rname and
 * owner.rscore.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class GameDataManager {
	
	//keyboard
	GameCanvas owner;
	Image keyboardImg;
	int kbx,kby,kbw,kbh;
	/**
	 * These defaults match what saveRecords gets from a newly created store, where the score
	 * record is added first and gets id 1, and the name record gets id 2.
	 */
	static int nameid=2;
	static int scoreid=1;
	/**
	 * curx and cury are the cursor rectangle's pixel offsets inside the keyboard image; curposx
	 * and curposy are its grid column and row.
	 */
	int curx,cury,curw,curh,curposx,curposy;
	
	String nameStr = "";

	String nameval;
	int scoreval;
	//end keyboard
	boolean moving = false;
	static RecordStore recordset = null;
	 byte[] namedata=null;
	byte[] scoredata=null;
	static String RSNAME;
	char chars[][];
	/**
	 * Set by submit; it makes ShowKeyBoard slide the keyboard down instead of up.
	 */
	boolean movedown;
	GameDataManager(GameCanvas owner){
		this.owner = owner;
		// Static, so every instance uses the store name built last: the parent's class name plus
		// "Data".
		RSNAME = owner.parent.getClass().getName()+"Data";
		System.out.println("rsname :" + RSNAME);
	}

	public void SetupKeyBoard(Image keyboard){
		
		keyboardImg  = keyboard;
		kbw = keyboardImg.getWidth();
		kbh = keyboardImg.getHeight();
		kbx = owner.getWidth()/2 - kbw/2;
		// The keyboard starts just below the bottom edge so that ShowKeyBoard slides it in.
		kby = owner.getHeight();
		curx=20;
		cury=1;
		curw=10;
		curh=10;
		curposx=0;
		curposy=0;
		// Letters a to z fill three rows of 10, 10 and 6. Row 3's columns 6 to 9 are never read,
		// because fire on those columns means backspace or clear and returns first.
		chars = new char[3][10];
		for(int i=0;i<10;i++)
			chars[0][i] = (char)('a'+i);
		for(int i=0;i<10;i++)
			chars[1][i] = (char)('a'+10+i);	
		for(int i=0;i<6;i++)
			chars[2][i] = (char)('a'+20+i);
		movedown=false;;	
	}
	
	public void ShowKeyBoard(Graphics g){	
		 if(movedown){
			if (kby < owner.getHeight()){
			  moving = true;
              kby+=20;
			}else{
				moving =false;
				movedown = false;
				owner.keyboardmode =false;
				owner.gameState = 5;
			}
		}else{
			// The keyboard rises 20 pixels per frame until its top is at or above the point that
			// centres it. Because of the 20-pixel step it can overshoot by up to 19 pixels.
			if(kby > owner.getHeight()/2 - kbh/2)
			{
				moving=true;
				kby-=20;
			}else{
				moving=false;
			}
		}
		//draw
		g.drawImage(keyboardImg,kbx,kby,g.TOP|g.LEFT);
		g.setColor(255,0,0);
		// Backspace, clear and submit have their own highlight rectangles at fixed offsets; every
		// other cell uses the moving cursor rectangle.
		if(curposy==3 && curposx==6)
			g.drawRect(kbx+90,kby+40,14,13);
		else if(curposy==3 && curposx>6)
			g.drawRect(kbx+109,kby+41,27,10);
		else if(curposy==99 && curposx==99)
			g.drawRect(kbx+90,kby+60,66,11);
		else 
			g.drawRect(kbx+curx,kby+cury,curw,curh);

		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
		g.drawString(nameStr, 24+kbx, 58+kby,g.LEFT|g.TOP);
	}
	public void HandleKeyInput(int key){		
		// Keys are ignored while the keyboard slides, so the cursor cannot change mid-animation.
		if(moving)
			return;
		if (key==owner.fireKey){
			// row 3, column 6 is backspace; further right is clear; 99,99 is submit
			if (curposy==3 && curposx==6){
				if(nameStr.length()>0)
					nameStr=new String(nameStr.toCharArray(),0,nameStr.length()-1);
				return;
			}
			else if (curposy==3 && curposx>6){
				nameStr = "";
				return;
			}
			else if (curposy==99 && curposx==99){
				// The name is saved before it is read back, so owner.rname and owner.rscore end up
				// holding what was stored.
				movedown =true;
				saveRecords();
				GetRecords();
                System.out.println("submited");
				return;
			}
			// On row 0 the int column is concatenated, so column 3 appends the digit 3.
			if (nameStr.length()<8){
				if (curposy==0)
					nameStr = nameStr + curposx;
				else
					nameStr = nameStr + chars[curposy-1][curposx];
			}
			
		}		
		else if(key==owner.leftKey)
		{					
			if(curposx>0 && curposy<4)
			{
				// Each column is 12 pixels wide (10 plus a 2-pixel gap), and each row 13 pixels
				// tall (10 plus 3).
				curx-=2+curw;
				curposx--;
			}
		}
		else if(key==owner.rightKey)
		{	
			// On the last row, moving right stops at column 7, the clear cell.
			if(curposy==3 && curposx>=7)
				return;
			
			if(curposx<9 && curposy<4)
			{
				curx+=2+curw;
				curposx++;
			}
			
		}
		else if(key==owner.upKey)
		{	
			// From submit, up returns to the backspace cell at row 3, column 6. curx already
			// points there, because moving down onto submit shifted it.
			if (curposy==99 && curposx==99){
				curposy =3;
				curposx =6;
				cury-=3+curh;
				return;
			}
			
			if(curposy>0 && curposy<4){
				cury-=3+curh;
				curposy--;
			}
		}
		else if(key==owner.downKey)
		{
			if(curposy<3){
				cury+=3+curh;
				curposy++;
				return;
			}
			
			if (curposy==3 && curposx >=6){
				// Going from column 8 to submit pulls the cursor back by 2 times 12, which is 24
				// pixels, to column 6's position. A later up then lines up with the backspace
				// cell.
				curx-=(curposx-6)*(2+curw);
				cury+=3+curh;
				curposy=99;
				curposx=99;
			}			
		}
	}
	
	/**
	 * Reads the score record, then the name record. Each starts with a boolean that is skipped. An
	 * empty store sets rname to null and rscore to 0.
	 */
	public void GetRecords(){

		try {
			try {
				ByteArrayInputStream byinput;
				DataInputStream recinput = null;
				recordset = RecordStore.openRecordStore(RSNAME,true);
				int recNum = recordset.getNumRecords();
				if (recNum >0){
					System.out.println("no of rec :" + recNum);
					// scoreid and nameid hold either the defaults or the ids from the last
					// saveRecords call.
					scoredata = recordset.getRecord(scoreid);
					byinput = new ByteArrayInputStream(scoredata);
					recinput = new DataInputStream(byinput);
					recinput.readBoolean();
					owner.rscore = recinput.readInt();
					
					namedata = recordset.getRecord(nameid);
					byinput = new ByteArrayInputStream(namedata);
					recinput = new DataInputStream(byinput);
					recinput.readBoolean();
					owner.rname = recinput.readUTF();
				}else{
					owner.rname = null;
					owner.rscore = 0;
				}
				recordset.closeRecordStore();
			}catch (RecordStoreException rse) {
				System.out.println("ERROR" + rse);
			}
		} catch (IOException ioe) {
			System.out.println("ERROR1" + ioe);
		}
	}
	
	/**
	 * Keeps a single name and score pair. If records already exist, the whole store is deleted and
	 * recreated, so the new records again get ids 1 and 2. The stored values are then read back
	 * into scoreval and nameval.
	 */
	public void saveRecords(){
	int score = owner.rscore;
	nameval = nameStr;
	try {
		try {
			// The store is created if it does not exist yet.
			recordset = RecordStore.openRecordStore(RSNAME,true);
			ByteArrayOutputStream byoutput = new ByteArrayOutputStream(); 
			DataOutputStream recoutput = new DataOutputStream( byoutput ); 
			ByteArrayOutputStream byoutput1 = new ByteArrayOutputStream(); 
			DataOutputStream recoutput1 = new DataOutputStream( byoutput1 ); 
			try {				
				// Each record is a true flag followed by its value, matching the readBoolean skip
				// in GetRecords.
				recoutput.writeBoolean(true);
				recoutput.writeUTF(nameval);
				namedata = byoutput.toByteArray();
				recoutput1.writeBoolean(true); 
				recoutput1.writeInt(score); 
				scoredata = byoutput1.toByteArray(); 								
				
				if (recordset.getNumRecords() == 0){
					scoreid = recordset.addRecord(scoredata, 0,scoredata.length);
					nameid = recordset.addRecord(namedata, 0,namedata.length);
				}
				else{
					// deleteRecordStore fails on an open store, so the store is closed first.
					recordset.closeRecordStore();
					RecordStore.deleteRecordStore(RSNAME);
					recordset = RecordStore.openRecordStore(RSNAME,true);//delete and rewrite
					scoreid = recordset.addRecord(scoredata, 0,scoredata.length);
					nameid = recordset.addRecord(namedata, 0,namedata.length);					
				}
				 		
				//get vals and check
				ByteArrayInputStream byinput = null;
				DataInputStream recinput = null;
				scoredata = recordset.getRecord(scoreid);       
				byinput = new ByteArrayInputStream(scoredata);    
				recinput= new DataInputStream(byinput);
				recinput.readBoolean();
				scoreval = recinput.readInt();				
				namedata = recordset.getRecord(nameid);       
				byinput = new ByteArrayInputStream(namedata);    
				recinput= new DataInputStream(byinput);
				recinput.readBoolean();
				nameval = recinput.readUTF();	
				recordset.closeRecordStore();
			}		catch (IOException ioe) {
				System.out.println("ERROR1" + ioe);
			}
		} catch (RecordStoreNotFoundException rsnfe) {
			System.out.println("ERROR" + rsnfe);
		} 
	}catch (RecordStoreException rse) {
		System.out.println("ERROR" + rse);
	}
	}
}
