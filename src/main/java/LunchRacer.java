/*
 * Starts the game: loads the keyword tables and selects English, builds the app and racer data
 * models, wraps each in its controller, and builds the main frame from both controllers. The frame
 * is then registered with both models, shown, and the racer simulation is started last.
 */
import com.evvinia.lunchRacer.controllers.LunchRacerDataAppDefaultController;
import com.evvinia.lunchRacer.controllers.LunchRacerDataRacerDefaultController;
import com.evvinia.lunchRacer.data.LunchRacerDataApp;
import com.evvinia.lunchRacer.data.LunchRacerDataAppDefault;
import com.evvinia.lunchRacer.data.LunchRacerDataRacer;
import com.evvinia.lunchRacer.data.LunchRacerDataRacerDefault;
import com.evvinia.lunchRacer.data.LunchRacerKeywords;
import com.evvinia.lunchRacer.data.Param;
import com.evvinia.lunchRacer.gui.LunchRacerMainFrame;

public class LunchRacer {
	
	public static void main(String[] args) {
		
    	//LOAD KEYWORDS
    	new LunchRacerKeywords();
       	// The keywords object is constructed before ENGLISH is read, and the choice is stored in
       	// Param.KEYWORDS before any model or view is built.
       	Param.KEYWORDS  = LunchRacerKeywords.ENGLISH;
		
	    LunchRacerDataApp dataApp  = new LunchRacerDataAppDefault();
		LunchRacerDataRacer dataRacer  = new LunchRacerDataRacerDefault();
		
		LunchRacerDataAppDefaultController dataAppDefaultController = new LunchRacerDataAppDefaultController(dataApp);
		LunchRacerDataRacerDefaultController dataRacerController = new LunchRacerDataRacerDefaultController(dataRacer);
		
		LunchRacerMainFrame lunchRacerView = new LunchRacerMainFrame(dataAppDefaultController, dataRacerController);
		
		// Registration has to wait until the frame exists, and the frame needs the controllers, so
		// models come first, then controllers, then the view.
		dataApp.addGUI(lunchRacerView);
		dataRacer.addGUI(lunchRacerView);
	
		// The frame is displayed before the simulation starts.
		lunchRacerView.display();
		
		//START SIMULATION ENGINE
		dataRacer.start();
		
	}
	
}
