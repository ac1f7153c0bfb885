/*
 * Runs a Sudoku midlet. The constructor registers it with ScreenManager, startApp hands startup to
 * the shared ScreenManager instance, and the first ensureStarted call builds the game state
 * through initGame. setScreen turns a byte screen id into a new screen object and passes it to
 * ScreenManager.showScreen. Puzzle boards come from a PuzzleGenerator: isPuzzleReady checks its
 * per-level ready flags and getPuzzleValues clears them. Best times are kept in two record stores
 * of 30 records each, scores as longs and names as UTF strings, split by level into three blocks
 * of ten; addScore must run before addName, because addName places the name using the lastRank
 * that addScore leaves.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotOpenException;

import sudoku.core.ScreenManager;

public class CMIDlet extends MIDlet {
	
	/**
	 * Id of the last screen requested through setScreen; an id with no case is still stored here,
	 * but the display does not change.
	 */
	public byte screenId;
	
	/**
	 * 0 is easy, 1 medium, 2 hard; also selects the score block starting at level * 10.
	 */
	public byte level;

	/**
	 * Created in initGame, so initPuzzle, isPuzzleReady and getPuzzleValues need initGame to have
	 * run first.
	 */
	private PuzzleGenerator puzzle;

	/**
	 * Reopened and closed again by loadScores and addScore; the field keeps the reference after
	 * the store is closed.
	 */
	private RecordStore scoresStore;
	
	/**
	 * Thirty times, one block of ten per level at indexes level * 10 to level * 10 + 9, ordered
	 * from smallest to largest because addScore puts smaller times first.
	 */
	public long[] highScores;
	
	private RecordStore namesStore;
	
	/**
	 * Parallel to highScores index for index, so slot i names the holder of highScores[i].
	 */
	public String[] highScoreNames;
	
	/**
	 * Place from 1 to 10 of the last time given to addScore within its level block, or 0 when that
	 * time was larger than the block's tenth entry.
	 */
	public int lastRank;
	
	public long lastScore;
	
	/**
	 * initGame sets this to false; nothing else in this class changes it.
	 */
	public boolean awaitingName;
	
	// Whether initGame has been called yet.
	private boolean initialized;
	
	/**
	 * This must be set before any ScreenManager call that reaches Display.getDisplay(midlet), such
	 * as showScreen or showError.
	 */
	public CMIDlet() {
		ScreenManager.midlet = this;
	}
	
	/**
	 * Shows the title screen (id 10) first, then resets level to easy and allocates fresh 30-slot
	 * arrays; loadScores has to come after the allocations because it writes into them.
	 */
	public void initGame() {
		setScreen((byte) 10);
		level = 0;
		highScores = new long[30];
		highScoreNames = new String[30];
		lastRank = 0;
		this.loadScores();
		awaitingName = false;
		puzzle = new PuzzleGenerator();
	}
	
	/**
	 * The flag is set before initGame runs, so repeated calls, such as from
	 * ScreenManager.startGame, never run initGame a second time, even if the first run threw.
	 */
	public void ensureStarted() throws MIDletStateChangeException {
		if (!initialized) {
			initialized = true;
			initGame();
		}
	}

	/**
	 * ScreenManager.start does its loading only on the first call, so startApp after a resume does
	 * nothing more.
	 */
	public void startApp() {
		ScreenManager.instance.start();
	}

	public void pauseApp() {
		// ignore -- we don't care
	}

	/**
	 * ScreenManager.stop releases resources only once, and only after start has run, through its
	 * started and stopped flags.
	 */
	public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
		ScreenManager.stop();
	}

	/**
	 * Calling stop again is harmless because the stopped flag makes it return at once.
	 */
	public final void quit() {
		try {
			destroyApp(true);
			ScreenManager.stop();
		} catch (MIDletStateChangeException ex) {
			// ignore
		}
	}

	/**
	 * Each known id builds a new screen object; showScreen displays it at once when the
	 * ScreenManager depth is 0 and otherwise pushes it on the history stack.
	 */
	public final void setScreen(byte id) {
		screenId = id;
		switch (screenId) {
			case 10:
				ScreenManager.showScreen(Display.getDisplay(this), new TitleCanvas(this));
				break;
			case 11:
				ScreenManager.showScreen(Display.getDisplay(this), new MenuList(this));
				break;
			case 12:
				ScreenManager.showScreen(Display.getDisplay(this), new DifficultyMenu(this));
				break;
			case 14:
				ScreenManager.showScreen(Display.getDisplay(this), new HelpForm(this));
				break;
			case 15:
				ScreenManager.showScreen(Display.getDisplay(this), new SudokuCanvas(this));
				break;
			case 17:
				ScreenManager.showScreen(Display.getDisplay(this), new WinCanvas(this));
				break;
			case 18:	
            	ScreenManager.showScreen(Display.getDisplay(this), new NameForm(this));
				break;
				
			case 19:	
            	ScreenManager.showScreen(Display.getDisplay(this), new HighScoreForm(this));
				break;
		}
	}


	public final void initPuzzle() {
		// The running check keeps a second call from starting the generator again while it is
		// running.
		if (!puzzle.running) {
			puzzle.start();
		}	
	}
	
	public final boolean isPuzzleReady() {
		switch (level) {
			case 0:
				return puzzle.hasEasy;

			case 1:
				return puzzle.hasMedium;

			case 2:
				return puzzle.hasHard;
		}
		// Reached for any level other than 0, 1 or 2.
		System.out.println("puzzle_ready returning false!");
		return false;
	}

	/**
	 * Clearing the level's ready flag before returning its board hands each board out once;
	 * isPuzzleReady then reports false for that level until the flag is true again. Any other
	 * level returns null.
	 */
	public final int[] getPuzzleValues() {
		switch (level) {
			case 0:
				puzzle.hasEasy = false;
				return puzzle.easyBoard;

			case 1:
				puzzle.hasMedium = false;
				return puzzle.mediumBoard;

			case 2:
				puzzle.hasHard = false;
				return puzzle.hardBoard;
		}
		return null;
	}

	/**
	 * Opens each store, creating it if absent. An empty store is filled with defaults through 30
	 * addRecord calls; otherwise record ids 1 to 30 are read in order, and a record of size 0 is
	 * skipped without advancing index, so the values after it move up one slot.
	 */
	private void loadScores() {
		int index = 0;
		try {
			// creates a store if there is none to start off with
			scoresStore = RecordStore.openRecordStore("Sudoku High Scores", true);
		} catch (Exception e) {
			System.out.println("error openRecordStore");
		}
		
		int records = 0;
		try {
			records = scoresStore.getNumRecords();
		} catch (RecordStoreNotOpenException e) {
			System.out.println("error getNumRecords");
		}
		if (records == 0) {
			for (int j = 0; j < 10; j++) {
				// Default times per block run from 200000 to 1100000 in steps of 100000; for
				// example j = 3 gives 3 * 100000 + 200000 = 500000. The next two loops copy this
				// block into the other two levels.
				highScores[j] = ((j * 100000) + 200000);
			}
			for (int j = 10; j < 20; j++) {
				highScores[j] = highScores[j - 10];
			}
			for (int j = 20; j < 30; j++) {
				highScores[j] = highScores[j - 10];
			}
			
			for (int i = 0; i < 30; i++) {
				ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
				DataOutputStream dataOutputStream = new DataOutputStream(byteOutputStream);
				try {
					dataOutputStream.writeLong(highScores[i]);
				} catch (Exception e) {
					System.out.println("error writeLong");
				}
				try {
					dataOutputStream.flush();
				} catch (Exception e) {
					System.out.println("error flush");
				}
				byte[] record = byteOutputStream.toByteArray();
				try {
					// In a fresh store addRecord hands out ids 1, 2, 3 in order, so slot i becomes
					// record id i + 1, the mapping that addScore and addName rely on.
					scoresStore.addRecord(record, 0, record.length);
				} catch (Exception e) {
					System.out.println("error addRecord");
				}
				try {
					dataOutputStream.close();
				} catch (Exception e) {
					System.out.println("error dataOutputStream.close");
				}
				try {
					byteOutputStream.close();
				} catch (Exception e) {
					System.out.println("error byteOutputStream.close");
				}
			}
		} else {
			for (int i = 1; i <= 30; i++) {
				int recordLength = 0;
				try {
					recordLength = scoresStore.getRecordSize(i);
				} catch (Exception e) {
					System.out.println("error getRecordSize scores");
				}
				if (recordLength > 0) {
					// getRecord's result replaces this array; the zero-filled array stays only if
					// getRecord throws, and readLong then reads 0 from it.
					byte[] bytes = new byte[16];
					try {
						bytes = scoresStore.getRecord(i);
					} catch (Exception e) {
						System.out.println("error getRecord");
					}
					ByteArrayInputStream byteInputStream = new ByteArrayInputStream(bytes);
					DataInputStream dataInputStream = new DataInputStream(byteInputStream);
					long score = 0;
					try {
						score = dataInputStream.readLong();
					} catch (Exception e) {
						System.out.println("error readLong");
					}
					highScores[index] = score;
					index++;
					try {
						dataInputStream.close();
					} catch (Exception e) {
						System.out.println("error dataInputStream.close");
					}
					try {
						byteInputStream.close();
					} catch (Exception e) {
						System.out.println("error byteInputStream.close");
					}
				}
			}
		}
		try {
			scoresStore.closeRecordStore();
		} catch (Exception e) {
			System.out.println("error byteOutputStream.closeRecordStore");
		}
		
		index = 0;
		try {
			// creates a store if there is none to start off with
			namesStore = RecordStore.openRecordStore("Sudoku Names", true);
		} catch (Exception e) {
			System.out.println("error openRecordStore");
		}
		
		records = 0;
		try {
			records = namesStore.getNumRecords();
		} catch (RecordStoreNotOpenException e) {
			System.out.println("error getNumRecords");
		}
		if (records == 0) {
			for (int i = 0; i < 30; i++) {
				// Every slot of every level starts with the same default name.
				highScoreNames[i] = "anonymous ";
			}
			for (int i = 0; i < 30; i++) {
				ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
				DataOutputStream dataOutputStream = new DataOutputStream(byteOutputStream);
				try {
					dataOutputStream.writeUTF(highScoreNames[i]);
				} catch (Exception e) {
					System.out.println("error writeLong");
				}
				try {
					dataOutputStream.flush();
				} catch (Exception e) {
					System.out.println("error flush");
				}
				byte[] record = byteOutputStream.toByteArray();
				try {
					namesStore.addRecord(record, 0, record.length);
				} catch (Exception e) {
					System.out.println("error addRecord");
				}
				try {
					dataOutputStream.close();
				} catch (Exception e) {
					System.out.println("error dataOutputStream.close");
				}
				try {
					byteOutputStream.close();
				} catch (Exception e) {
					System.out.println("error byteOutputStream.close");
				}
			}
		} else {
			for (int i = 1; i <= 30; i++) {
				int recordLength = 0;
				try {
					recordLength = namesStore.getRecordSize(i);
				} catch (Exception e) {
					System.out.println("error getRecordSize names");
				}
				if (recordLength > 0) {
					byte[] bytes = new byte[16];
					try {
						bytes = namesStore.getRecord(i);
					} catch (Exception e) {
						System.out.println("error getRecord");
					}
					ByteArrayInputStream byteInputStream = new ByteArrayInputStream(bytes);
					DataInputStream dataInputStream = new DataInputStream(byteInputStream);
					String name = "";
					try {
						name = dataInputStream.readUTF();
					} catch (Exception e) {
						System.out.println("error readLong");
					}
					highScoreNames[index] = name;
					index++;
					try {
						dataInputStream.close();
					} catch (Exception e) {
						System.out.println("error dataInputStream.close");
					}
					try {
						byteInputStream.close();
					} catch (Exception e) {
						System.out.println("error byteInputStream.close");
					}
				}
			}
		}
		try {
			namesStore.closeRecordStore();
		} catch (Exception e) {
			System.out.println("error byteOutputStream.closeRecordStore");
		}
		
	}
	
	/**
	 * Compares newTime with the level's ten slots from best to worst; the first slot it is
	 * strictly smaller than becomes its place, the later entries move down one, and the tenth
	 * entry is dropped. Example: on level 1 (offset 10) with 200000, 300000 and 400000 in slots 10
	 * to 12, newTime 350000 is first below slot 12, so slots 12 to 18 move to 13 to 19, 350000
	 * goes into slot 12, and lastRank is 3.
	 */
	public final void addScore(long newTime) {
		lastScore = newTime;
		int offset = level * 10;
		// A time larger than the tenth entry returns here with lastRank 0 and writes nothing; a
		// time equal to it reaches the final else and replaces it with rank 10.
		if (newTime > highScores[offset + 9]) {
			lastRank = 0;
			return;
		} else if (newTime < highScores[offset + 0]) {
			for (int i = offset + 9; i > offset + 0; i--) {
				highScores[i] = highScores[i - 1];
			}
			highScores[offset + 0] = newTime;
			lastRank = 1;
		} else if (newTime < highScores[offset + 1]) {
			for (int i = offset + 9; i > offset + 1; i--) {
				highScores[i] = highScores[i - 1];
			}
			highScores[offset + 1] = newTime;
			lastRank = 2;
		} else if (newTime < highScores[offset + 2]) {
			for (int i = offset + 9; i > offset + 2; i--) {
				highScores[i] = highScores[i - 1];
			}
			highScores[offset + 2] = newTime;
			lastRank = 3;
		} else if (newTime < highScores[offset + 3]) {
			for (int i = offset + 9; i > offset + 3; i--) {
				highScores[i] = highScores[i - 1];
			}
			highScores[offset + 3] = newTime;
			lastRank = 4;
		} else if (newTime < highScores[offset + 4]) {
			for (int i = offset + 9; i > offset + 4; i--) {
				highScores[i] = highScores[i - 1];
			}
			highScores[offset + 4] = newTime;
			lastRank = 5;
		} else if (newTime < highScores[offset + 5]) {
			for (int i = offset + 9; i > offset + 5; i--) {
				highScores[i] = highScores[i - 1];
			}
			highScores[offset + 5] = newTime;
			lastRank = 6;
		} else if (newTime < highScores[offset + 6]) {
			for (int i = offset + 9; i > offset + 6; i--) {
				highScores[i] = highScores[i - 1];
			}
			highScores[offset + 6] = newTime;
			lastRank = 7;
		} else if (newTime < highScores[offset + 7]) {
			for (int i = offset + 9; i > offset + 7; i--) {
				highScores[i] = highScores[i - 1];
			}
			highScores[offset + 7] = newTime;
			lastRank = 8;
		} else if (newTime < highScores[offset + 8]) {
			highScores[offset + 9] = highScores[offset + 8];
			highScores[offset + 8] = newTime;
			lastRank = 9;
		} else {
			highScores[offset + 9] = newTime;
			lastRank = 10;
		}
		try {
			// Opened with create set to false, because loadScores has already created the store.
			scoresStore = RecordStore.openRecordStore("Sudoku High Scores", false);
		} catch (Exception e) {
			System.out.println("error openRecordStore");
		}
		// Only the current level's ten records are rewritten, at record ids offset + 1 to offset +
		// 10, matching the slot-to-id mapping set up when the store was filled.
		for (int i = offset; i < offset + 10; i++) {
			ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
			DataOutputStream dataOutputStream = new DataOutputStream(byteOutputStream);
			try {
				dataOutputStream.writeLong(highScores[i]);
			} catch (Exception e) {
				System.out.println("error writeLong");
			}
			try {
				dataOutputStream.flush();
			} catch (Exception e) {
				System.out.println("error flush");
			}
			byte[] record = byteOutputStream.toByteArray();
			try {
				scoresStore.setRecord(i + 1, record, 0, record.length);
			} catch (Exception e) {
				System.out.println("error addRecord");
			}
			try {
				dataOutputStream.close();
			} catch (Exception e) {
				System.out.println("error dataOutputStream.close");
			}
			try {
				byteOutputStream.close();
			} catch (Exception e) {
				System.out.println("error byteOutputStream.close");
			}
		}
		try {
			scoresStore.closeRecordStore();
		} catch (Exception e) {
			System.out.println("error byteOutputStream.closeRecordStore");
		}
		
	}
	
	/**
	 * Repeats addScore's shift for the rank held in lastRank, so it has to follow the addScore
	 * call that ranked this time; the names then stay aligned with highScores. A lastRank outside
	 * 1 to 9 takes the final branch and writes into the block's tenth slot.
	 */
	public final void addName(String name) {
		int offset = level * 10;
		if (lastRank == 1) {
			for (int i = offset + 9; i > offset + 0; i--) {
				highScoreNames[i] = highScoreNames[i - 1];
			}
			highScoreNames[offset + 0] = name;
		} else if (lastRank == 2) {
			for (int i = offset + 9; i > offset + 1; i--) {
				highScoreNames[i] = highScoreNames[i - 1];
			}
			highScoreNames[offset + 1] = name;
		} else if (lastRank == 3) {
			for (int i = offset + 9; i > offset + 2; i--) {
				highScoreNames[i] = highScoreNames[i - 1];
			}
			highScoreNames[offset + 2] = name;
		} else if (lastRank == 4) {
			for (int i = offset + 9; i > offset + 3; i--) {
				highScoreNames[i] = highScoreNames[i - 1];
			}
			highScoreNames[offset + 3] = name;
		} else if (lastRank == 5) {
			for (int i = offset + 9; i > offset + 4; i--) {
				highScoreNames[i] = highScoreNames[i - 1];
			}
			highScoreNames[offset + 4] = name;
		} else if (lastRank == 6) {
			for (int i = offset + 9; i > offset + 5; i--) {
				highScoreNames[i] = highScoreNames[i - 1];
			}
			highScoreNames[offset + 5] = name;
		} else if (lastRank == 7) {
			for (int i = offset + 9; i > offset + 6; i--) {
				highScoreNames[i] = highScoreNames[i - 1];
			}
			highScoreNames[offset + 6] = name;
		} else if (lastRank == 8) {
			for (int i = offset + 9; i > offset + 7; i--) {
				highScoreNames[i] = highScoreNames[i - 1];
			}
			highScoreNames[offset + 7] = name;
		} else if (lastRank == 9) {
			highScoreNames[offset + 9] = highScoreNames[offset + 8];
			highScoreNames[offset + 8] = name;
		} else {
			highScoreNames[offset + 9] = name;
		}
		try {
			namesStore = RecordStore.openRecordStore("Sudoku Names", false);
		} catch (Exception e) {
			System.out.println("error openRecordStore");
		}
		// Like addScore, it rewrites all ten name records of the level, because the shift may have
		// moved any of them.
		for (int i = offset; i < offset + 10; i++) {
			ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
			DataOutputStream dataOutputStream = new DataOutputStream(byteOutputStream);
			try {
				dataOutputStream.writeUTF(highScoreNames[i]);
			} catch (Exception e) {
				System.out.println("error writeLong");
			}
			try {
				dataOutputStream.flush();
			} catch (Exception e) {
				System.out.println("error flush");
			}
			byte[] record = byteOutputStream.toByteArray();
			try {
				namesStore.setRecord(i + 1, record, 0, record.length);
			} catch (Exception e) {
				System.out.println("error addRecord");
			}
			try {
				dataOutputStream.close();
			} catch (Exception e) {
				System.out.println("error dataOutputStream.close");
			}
			try {
				byteOutputStream.close();
			} catch (Exception e) {
				System.out.println("error byteOutputStream.close");
			}
		}
		try {
			namesStore.closeRecordStore();
		} catch (Exception e) {
			System.out.println("error byteOutputStream.closeRecordStore");
		}
		
	}
	
}
