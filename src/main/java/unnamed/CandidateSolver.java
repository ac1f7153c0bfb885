/*
 * Tracks which of the values 1 to 6 are still possible in each cell of a 6x6 grid, where a value
 * may not repeat within a row, a column, a 3-wide by 2-tall box, or either main diagonal, and
 * narrows those candidates by propagation. A caller first calls reset. It then places values one
 * at a time with assignAndCount, which fixes the cell, strikes the value from the cell's peers and
 * reapplies the elimination rules until the candidate total stops changing.
 * pickCellWithMostCandidates picks a random cell among the least constrained ones. Peer and group
 * lists come from fixed switch tables written into shared scratch arrays, so each load replaces
 * what the previous one left. canPlace and groupOfValue test a caller-supplied array of placed
 * values rather than the candidate state.
 */
package unnamed;

import java.util.Random;

/**
 * CandidateSolver Class
 * 
 * Keeps the candidate values (1 to 6) of every cell of a 6x6 board and
 * narrows them down as cells get assigned.
 * 
 * The board consists of 36 cells, numbered row by row:
 * - [0,5]: first row
 * - [6,11]: second row
 * - [12,17]: third row
 * - [18,23]: fourth row
 * - [24,29]: fifth row
 * - [30,35]: sixth row
 */
public final class CandidateSolver {

	/**
	 * Used only by randomIndex, which picks among equally wide cells in
	 * pickCellWithMostCandidates.
	 */
	private Random random = new Random();
	/**
	 * Slot k of a cell holds either k + 1, meaning value k + 1 is still possible, or 0 once it is
	 * ruled out; every write in this class keeps that rule, so a value's slot is always value - 1.
	 * Java starts the array at all zeros, so until reset runs every cell has no candidates.
	 */
	private int[][] candidates = new int[36][6];
	/**
	 * Records the value given to each cell by assignCell, 0 where none; it is written and cleared
	 * here but not read by the code in this class.
	 */
	private int[] assigned = new int[36];
	/**
	 * Scratch buffer filled by loadPeers12 and read right after by assignCell and canPlace; any
	 * later load overwrites it, so it holds only the most recently loaded cell's peers.
	 */
	private int[] peers12 = new int[12];
	/**
	 * Scratch buffer for the 17 peers of a diagonal cell, filled by loadPeers17; it is shared by
	 * assignCell, canPlace and groupOfValue in the same way as peers12.
	 */
	private int[] peers17 = new int[17];
	/**
	 * Scratch buffers for the box (A), row (B), column (C) and diagonal (D) of one cell, five
	 * entries each because the cell itself is left out. assignCell only touches the peer buffers,
	 * so these survive the assignments made inside applyGroupRules.
	 */
	private int[] groupA = new int[5];
	private int[] groupB = new int[5];
	private int[] groupC = new int[5];
	private int[] groupD = new int[5];
	/**
	 * Marks cells that went through assignCell, so assignSingles does not assign a
	 * single-candidate cell again on every propagation pass. Only resetCandidates clears it.
	 */
	private boolean[] fixed = new boolean[36];
	
	/**
	 * The bound is inclusive: the remainder of nextInt() by maxInclusive + 1 lies between
	 * -maxInclusive and maxInclusive, and negatives are shifted up by the divisor, so each result
	 * is equally likely. For example, 2 gives a remainder in -2..2 and a result in 0..2. An
	 * argument of -1 would divide by zero.
	 */
	private int randomIndex(int maxInclusive) {
		int value;
		
		// Worked example with maxInclusive 2: if nextInt returns -7, then -7 % 3 is -1, and adding
		// 3 gives 2; a positive 8 gives 8 % 3 = 2 directly.
		if ((value = (random.nextInt() % (maxInclusive + 1))) < 0) {	
			value = value + maxInclusive + 1;
		}
		
		return value;
	}
	
	/**
	 * Must run before the first assignment, because a fresh instance has all candidate slots at 0.
	 * Afterwards every cell again has six candidates, no cell is fixed and no value is recorded.
	 */
	public final void reset() {
		this.resetCandidates();
		this.clearAssigned();
	}
	
	/**
	 * Refills slot k with k + 1 for all 36 cells, so the candidate total returns to its maximum of
	 * 36 * 6 = 216.
	 */
	private void resetCandidates() {
		for (int i = 0; i < 36; i++) {
			for (int k = 0; k < 6; k++) {
				this.candidates[i][k] = k + 1;
			}
			
			// Unmarking here lets assignSingles assign cells again after a restart.
			this.fixed[i] = false;
		}
	}
	
	/**
	 * Zeroes the recorded values; the candidate arrays are handled separately by resetCandidates.
	 */
	private void clearAssigned() {
		for (int i = 0; i < 36; i++) {
			this.assigned[i] = 0;
		}
	}
	
	/**
	 * Expects index in 0..35 and value in 1..6; a value of 0 would index slot -1 and throw. The
	 * returned total tells the caller the outcome: 36 means every cell is down to one candidate,
	 * and anything below 36 means at least one cell has no candidate left, because 36 cells cannot
	 * share fewer than 36 candidates without one of them being empty.
	 */
	public final int assignAndCount(int index, int value) {
		this.assignCell(index, value);
		// The assignment is made before propagate takes its starting count, so the propagation
		// loop measures only the narrowing that the new value triggers.
		this.propagate();
		
		return this.totalCandidates();
	}
	
	/**
	 * Makes three passes over the board: the first finds the largest candidate count, the second
	 * counts the cells that reach it, and the third collects their indices into an array of
	 * exactly that size. Assigned cells have one candidate, so they are picked only when no cell
	 * has more than one.
	 */
	public final int pickCellWithMostCandidates() {
		int mostCandidates = 0;
		
		for (int i = 0; i < 36; i++) {
			if (this.candidateCount(i) > mostCandidates) {
				mostCandidates = this.candidateCount(i);
			}
		}
		
		// At least one cell always reaches the maximum found above, so count is at least 1 and the
		// array below is never empty. If every cell has zero candidates, the maximum is 0 and all
		// 36 cells qualify.
		int count = 0;
		
		for (int i = 0; i < 36; i++) {
			if (this.candidateCount(i) == mostCandidates) {
				count = count + 1;
			}
		}
		
		int[] indices = new int[count];
		int k = 0;
		
		for (int i = 0; i < 36; i++) {
			if (this.candidateCount(i) == mostCandidates) {
				indices[k] = i;
				k = k + 1;
			}
		}
		
		// randomIndex(count - 1) returns 0..count - 1. For example, with four tied cells 3, 9, 20
		// and 33, an index of 2 selects cell 20.
		return indices[this.randomIndex(count - 1)];
	}
	
	// repeats the rules until the number of candidates no longer changes
	private void propagate() {
		// The count is taken before the rules run, so any removal during this pass makes the
		// comparison below differ and triggers another pass.
		int candidateCountBefore = this.totalCandidates();
		
		// The rule passes run in a fixed order: single-place values per group, then the pair rule,
		// and then lone candidates are assigned, so that peers lose them before the count is
		// compared.
		this.applyGroupRules();
		this.applyNakedPairs();
		
		// A cell left with one candidate by the earlier rules becomes fixed here, and assignCell
		// then removes that value from its peers. That removal is what gives the next pass
		// something new to work with.
		this.assignSingles();
		
		// Within a pass, no step raises any cell's count: assignCell only turns a cell with one or
		// more candidates into exactly one, and every other write sets slots to 0. Each recursive
		// call therefore follows a strict drop in a total that starts at most at 216, which bounds
		// the recursion depth by 216.
		if (candidateCountBefore == this.totalCandidates()) {
			return;
		} else {
			this.propagate();
		}
	}
	
	/**
	 * Leaves the cell with value as its only candidate, even if the value had already been ruled
	 * out there, and then removes value from every peer. The tables used here do not list the cell
	 * itself, so the value just placed is not cleared again.
	 */
	private void assignCell(int index, int value) {
		for (int k = 0; k < 6; k++) {
	 		this.candidates[index][k] = 0;
		}
		
		// The value is stored in slot value - 1, keeping the slot-equals-value-minus-one rule that
		// candidateCount, firstCandidate and the group checks rely on.
		this.candidates[index][value - 1] = value;
		
		// A diagonal cell also excludes its value from the five other cells on its diagonal. For
		// example, placing 4 at cell 0 clears slot 3 in cells 1-8, 12, 18, 24, 30 and 7, 14, 21,
		// 28, 35.
		if (this.isDiagonalCell(index)) {
			this.loadPeers17(index);
			
			for (int k = 0; k < 17; k++) {
				this.candidates[this.peers17[k]][value - 1] = 0;
			}
		} else {
			this.loadPeers12(index);
			
			for (int k = 0; k < 12; k++) {
				this.candidates[this.peers12[k]][value - 1] = 0;
			}
		}
		
		// Recording the value and marking the cell fixed together lets assignSingles skip the cell
		// on later passes.
		this.assigned[index] = value;
		this.fixed[index] = true;
	}
	
	// assigns a candidate that no other cell of one of the cell's groups still has
	private void applyGroupRules() {
		// For each cell that is still open, checks its box, then its row, then its column and, for
		// diagonal cells, its diagonal. It looks for a candidate that no other cell of that group
		// still lists, which forces the value into this cell. Example: if cell 0 allows {2, 5} and
		// none of cells 1, 2, 6, 7, 8 lists 5, cell 0 is assigned 5 from the box check, and the
		// row and column checks are skipped for it.
		for (int currentIndex = 0; currentIndex < 36; currentIndex = currentIndex + 1) {
			// Declared inside the loop, so the flag starts false for each cell; it only decides
			// whether the later group checks run for this same cell.
			boolean anyAssignedInThisGroup = false;
			
			// Cells with one candidate, including fixed ones, are skipped, and so are cells with
			// none. The count is read once here, so the loop over k below can still meet a cell
			// that an earlier k just assigned.
			if (this.candidateCount(currentIndex) > 1) {		
				
				/* first group check */
				this.loadGroupA(currentIndex);
				
				// After an assignment at slot k, every other slot of this cell is 0, so the
				// remaining iterations of this loop find nothing more to assign.
				for (int k = 0; k < 6; k++) {
					if (this.candidates[currentIndex][k] != 0) {
						int currentValueA = this.candidates[currentIndex][k];
						boolean isLikeAnyA = false;
						
						// Scans the five box peers until any of them still lists the value; the
						// two breaks stop the search at the first such peer.
						for (int peer = 0; peer < 5; peer++) {
							for (int k2 = 0; k2 < 6; k2++) {
								if (this.candidates[this.groupA[peer]][k2] == currentValueA) {
									isLikeAnyA = true;
									break;
								}
							}
							
							if (isLikeAnyA) {
								break;
							}
						}
						
						// No other cell of the box can take this value, so it must go here.
						// Assigning it also clears the value from the cell's row, column, box and,
						// if diagonal, its diagonal peers, and those removals are visible to the
						// cells checked later in this same sweep.
						if (isLikeAnyA == false) {
							this.assignCell(currentIndex, currentValueA);
							anyAssignedInThisGroup = true;
						}
					}
				}
				
				/* second group check */
				if (anyAssignedInThisGroup == false) {
					// Runs only when the box check assigned nothing. The row test then uses the
					// candidates as the box step left them, repeating the same scan against the
					// other five cells of the row.
					this.loadGroupB(currentIndex);
					
					for (int k = 0; k < 6; k++) {
						if (this.candidates[currentIndex][k] != 0) {
							int currentValueB = this.candidates[currentIndex][k];
							boolean isLikeAnyB = false;
							
							for (int peer = 0; peer < 5; peer++) {
								for (int k2 = 0; k2 < 6; k2++) {
									if (this.candidates[this.groupB[peer]][k2] == currentValueB) {
										isLikeAnyB = true;
										break;
									}
								}
								
								if (isLikeAnyB) {
									break;
								}
							}
							
							if (isLikeAnyB == false) {
								this.assignCell(currentIndex, currentValueB);
								anyAssignedInThisGroup = true;
							}
						}
					}
				}
				
				/* third group check */
				if (anyAssignedInThisGroup == false) {
					// The column check follows the same pattern and likewise runs only if neither
					// the box nor the row forced a value.
					this.loadGroupC(currentIndex);
					
					for (int k = 0; k < 6; k++) {
						if (this.candidates[currentIndex][k] != 0) {
							int currentValueC = this.candidates[currentIndex][k];
							boolean isLikeAnyC = false;
							
							for (int peer = 0; peer < 5; peer++) {
								for (int k2 = 0; k2 < 6; k2++) {
									if (this.candidates[this.groupC[peer]][k2] == currentValueC) {
										isLikeAnyC = true;
										break;
									}
								}
								
								if (isLikeAnyC) {
									break;
								}
							}
							
							if (isLikeAnyC == false) {
								this.assignCell(currentIndex, currentValueC);
								anyAssignedInThisGroup = true;
							}
						}
					}
				}
				
				/* fourth group check */
				if (anyAssignedInThisGroup == false) {
					// Only the twelve diagonal cells get a fourth check. loadGroupD fills groupD
					// for just those indices, so this guard keeps a stale list from being used.
					if (this.isDiagonalCell(currentIndex)) {
						this.loadGroupD(currentIndex);
						
						for (int k = 0; k < 6; k++) {
							if (this.candidates[currentIndex][k] != 0) {
								int currentValueD = this.candidates[currentIndex][k];
								boolean isLikeAnyD = false;
								
								for (int peer = 0; peer < 5; peer++) {
									for (int k2 = 0; k2 < 6; k2++) {
										if (this.candidates[this.groupD[peer]][k2] == currentValueD) {
											isLikeAnyD = true;
											break;
										}
									}
									
									if (isLikeAnyD) {
										break;
									}
								}
								
								if (isLikeAnyD == false) {
									this.assignCell(currentIndex, currentValueD);
								}
							}
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Looks for two cells in the same box that each have exactly two candidates; when the two sets
	 * match, it strikes both values from the box's other cells. The loop covers every cell with
	 * two candidates and its five box peers.
	 */
	private void applyNakedPairs() {
		for (int cellA = 0; cellA < 36; cellA++) {
			// Because slot k holds k + 1, the scan below gives firstA the smaller value and
			// secondA the larger one. For example, a cell with slots 1 and 4 non-zero yields
			// firstA 2 and secondA 5.
			if (this.candidateCount(cellA) == 2) {
				
				int firstA = 0;
				int secondA = 0;
				
				for (int k = 0; k < 6; k++) {
					if (this.candidates[cellA][k] != 0) {
						if (firstA == 0) {
							firstA = this.candidates[cellA][k];
						} else {
							secondA = this.candidates[cellA][k];
						}
					}
				}
				
				// Box peers of cellA, loaded once and kept for the whole partner loop.
				// Nothing inside the loop reloads groupA.
				this.loadGroupA(cellA);
				
				// Only box peers that also have exactly two candidates are considered as partners.
				for (int peerB = 0; peerB < 5; peerB++) {
					if (this.candidateCount(this.groupA[peerB]) == 2) {
						
						int firstB = 0;
						int secondB = 0;
						
						for (int k = 0; k < 6; k++) {
							if (this.candidates[this.groupA[peerB]][k] != 0) {
								if (firstB == 0) {
									firstB = this.candidates[cellA][k];
								} else {
									secondB = this.candidates[cellA][k];
								}
							}
						}
						
						// When the pair matches, the loop below removes firstA and secondA from
						// the remaining box cells. Removals can leave such a cell with one
						// candidate, which the next assignSingles fixes, or with none, which shows
						// up as a total below 36.
						if (firstA == firstB && secondA == secondB) {
							// k walks the five positions of groupA; the partner is skipped by its
							// position peerB, not by its cell index.
							for (int k = 0; k < 5; k++) {
								if (this.groupA[k] != cellA && k != peerB) {
									for (int k2 = 0; k2 < 6; k2++) {
										if (this.candidates[this.groupA[k]][k2] == firstA) {
											this.candidates[this.groupA[k]][k2] = 0;
										}
										
										if (this.candidates[this.groupA[k]][k2] == secondA) {
											this.candidates[this.groupA[k]][k2] = 0;
										}
									}
								}
							}
						}
					}
				}				
			}
		}
	}
	
	/**
	 * Fixes every open cell that has exactly one candidate, in index order 0..35. Because
	 * assignCell clears that value from peers right away, a cell later in the same sweep may drop
	 * to one candidate and be assigned in this same call.
	 */
	private void assignSingles() {
		for (int index = 0; index < 36; index = index + 1) {
			if (this.candidateCount(index) == 1) {
				// Without this check, assigned cells, which keep one candidate, would be passed
				// back through assignCell on every propagation pass.
				if (this.fixed[index] == false) {
					this.assignCell(index, this.firstCandidate(index));
				}
			}
		}
	}
	
	/**
	 * Returns 0..6 by counting non-zero slots. It is recomputed from the array on every call, not
	 * cached, so it always reflects the latest removals.
	 */
	private int candidateCount(int index) {
		int count = 0;
		
		for (int k = 0; k < 6; k = k + 1) {
			if (this.candidates[index][k] != 0) {
				count = count + 1;
			}
		}
		
		return count;
	}
	
	/**
	 * Returns the smallest remaining value, since slots are scanned from value 1 upward. It is
	 * only called for cells whose count is 1, where that is the only value.
	 */
	private int firstCandidate(int index) {
		for (int k = 0; k < 6; k = k + 1) {
			if (this.candidates[index][k] != 0) {
				return this.candidates[index][k];
			}
		}
		
		// Reached only when the cell has no candidates; the caller assignSingles never gets here
		// because it checks for a count of 1 first.
		return -1;
	}
	
	/**
	 * Sums candidateCount over all 36 cells. The result ranges from 216 on a fresh board down to
	 * 36 when each cell has one value, or lower once cells are emptied.
	 */
	private int totalCandidates() {
		int candidateTotal = 0;
		
		for (int index = 0; index < 36; index = index + 1) {
			candidateTotal = candidateTotal + this.candidateCount(index);
		}
		
		// propagate compares this sum before and after a pass to decide whether to repeat, so any
		// rule that removes candidates lowers it.
		return candidateTotal;
	}
	
	// row, column and box peers of a cell that lies on no diagonal
	private void loadPeers12(int index) {
		// Peers are the other five row cells, the two box cells outside that row and the four
		// column cells outside the box, which gives 5 + 2 + 4... for cell 0 that is row 1-5, box
		// 6, 7, 8 and column 12, 18, 24, 30, totalling 12. Any index outside 0..35 matches no case
		// and leaves the previous contents in place.
		switch (index) {
		// Cells 0-5 share a row, and the second row's half under them completes the box, so 6, 7,
		// 8 or 9, 10, 11 appear depending on which half of the row the cell sits in.
		case 0:
			this.peers12[0] = 1;
			this.peers12[1] = 2;
			this.peers12[2] = 3;
			this.peers12[3] = 4;
			this.peers12[4] = 5;
			
			this.peers12[5] = 6;
			this.peers12[6] = 7;
			this.peers12[7] = 8;
			
			this.peers12[8] = 12;
			this.peers12[9] = 18;
			this.peers12[10] = 24;
			this.peers12[11] = 30;
			
			break;
		case 1:
			this.peers12[0] = 0;
			this.peers12[1] = 2;
			this.peers12[2] = 3;
			this.peers12[3] = 4;
			this.peers12[4] = 5;
			
			this.peers12[5] = 6;
			this.peers12[6] = 7;
			this.peers12[7] = 8;
			
			this.peers12[8] = 13;
			this.peers12[9] = 19;
			this.peers12[10] = 25;
			this.peers12[11] = 31;
			
			break;
		case 2:
			this.peers12[0] = 0;
			this.peers12[1] = 1;
			this.peers12[2] = 3;
			this.peers12[3] = 4;
			this.peers12[4] = 5;
			
			this.peers12[5] = 6;
			this.peers12[6] = 7;
			this.peers12[7] = 8;
			
			this.peers12[8] = 14;
			this.peers12[9] = 20;
			this.peers12[10] = 26;
			this.peers12[11] = 32;
			
			break;
		case 3:
			this.peers12[0] = 0;
			this.peers12[1] = 1;
			this.peers12[2] = 2;
			this.peers12[3] = 4;
			this.peers12[4] = 5;
			
			this.peers12[5] = 9;
			this.peers12[6] = 10;
			this.peers12[7] = 11;
			
			this.peers12[8] = 15;
			this.peers12[9] = 21;
			this.peers12[10] = 27;
			this.peers12[11] = 33;
			
			break;
		case 4:
			this.peers12[0] = 0;
			this.peers12[1] = 1;
			this.peers12[2] = 2;
			this.peers12[3] = 3;
			this.peers12[4] = 5;
			
			this.peers12[5] = 9;
			this.peers12[6] = 10;
			this.peers12[7] = 11;
			
			this.peers12[8] = 16;
			this.peers12[9] = 22;
			this.peers12[10] = 28;
			this.peers12[11] = 34;
			
			break;
		case 5:
			this.peers12[0] = 0;
			this.peers12[1] = 1;
			this.peers12[2] = 2;
			this.peers12[3] = 3;
			this.peers12[4] = 4;
			
			this.peers12[5] = 9;
			this.peers12[6] = 10;
			this.peers12[7] = 11;
			
			this.peers12[8] = 17;
			this.peers12[9] = 23;
			this.peers12[10] = 29;
			this.peers12[11] = 35;
			
			break;
		// From the second row on, the same 12 come in a different order, with box and row entries
		// interleaved; order does not matter to any caller, which only tests membership or clears
		// each entry.
		case 6:
			this.peers12[0] = 0;
			this.peers12[1] = 1;
			this.peers12[2] = 2;
			this.peers12[3] = 7;
			this.peers12[4] = 8;
			this.peers12[5] = 9;
			this.peers12[6] = 10;
			this.peers12[7] = 11;
			this.peers12[8] = 12;
			this.peers12[9] = 18;
			this.peers12[10] = 24;
			this.peers12[11] = 30;
			
			break;
		case 7:
			this.peers12[0] = 0;
			this.peers12[1] = 1;
			this.peers12[2] = 2;
			this.peers12[3] = 6;
			this.peers12[4] = 8;
			this.peers12[5] = 9;
			this.peers12[6] = 10;
			this.peers12[7] = 11;
			this.peers12[8] = 13;
			this.peers12[9] = 19;
			this.peers12[10] = 25;
			this.peers12[11] = 31;
			
			break;
		case 8:
			this.peers12[0] = 0;
			this.peers12[1] = 1;
			this.peers12[2] = 2;
			this.peers12[3] = 6;
			this.peers12[4] = 7;
			this.peers12[5] = 9;
			this.peers12[6] = 10;
			this.peers12[7] = 11;
			this.peers12[8] = 14;
			this.peers12[9] = 20;
			this.peers12[10] = 26;
			this.peers12[11] = 32;
			
			break;
		case 9:
			this.peers12[0] = 3;
			this.peers12[1] = 4;
			this.peers12[2] = 5;
			this.peers12[3] = 6;
			this.peers12[4] = 7;
			this.peers12[5] = 8;
			this.peers12[6] = 10;
			this.peers12[7] = 11;
			this.peers12[8] = 15;
			this.peers12[9] = 21;
			this.peers12[10] = 27;
			this.peers12[11] = 33;
			
			break;
		case 10:
			this.peers12[0] = 3;
			this.peers12[1] = 4;
			this.peers12[2] = 5;
			this.peers12[3] = 6;
			this.peers12[4] = 7;
			this.peers12[5] = 8;
			this.peers12[6] = 9;
			this.peers12[7] = 11;
			this.peers12[8] = 16;
			this.peers12[9] = 22;
			this.peers12[10] = 28;
			this.peers12[11] = 34;
			
			break;
		case 11:
			this.peers12[0] = 3;
			this.peers12[1] = 4;
			this.peers12[2] = 5;
			this.peers12[3] = 6;
			this.peers12[4] = 7;
			this.peers12[5] = 8;
			this.peers12[6] = 9;
			this.peers12[7] = 10;
			this.peers12[8] = 17;
			this.peers12[9] = 23;
			this.peers12[10] = 29;
			this.peers12[11] = 35;
			
			break;
		case 12:
			this.peers12[0] = 0;
			this.peers12[1] = 6;
			this.peers12[2] = 13;
			this.peers12[3] = 14;
			this.peers12[4] = 15;
			this.peers12[5] = 16;
			this.peers12[6] = 17;
			this.peers12[7] = 18;
			this.peers12[8] = 19;
			this.peers12[9] = 20;
			this.peers12[10] = 24;
			this.peers12[11] = 30;
			
			break;
		case 13:
			this.peers12[0] = 1;
			this.peers12[1] = 7;
			this.peers12[2] = 12;
			this.peers12[3] = 14;
			this.peers12[4] = 15;
			this.peers12[5] = 16;
			this.peers12[6] = 17;
			this.peers12[7] = 18;
			this.peers12[8] = 19;
			this.peers12[9] = 20;
			this.peers12[10] = 25;
			this.peers12[11] = 31;
			
			break;
		case 14:
			this.peers12[0] = 2;
			this.peers12[1] = 8;
			this.peers12[2] = 12;
			this.peers12[3] = 13;
			this.peers12[4] = 15;
			this.peers12[5] = 16;
			this.peers12[6] = 17;
			this.peers12[7] = 18;
			this.peers12[8] = 19;
			this.peers12[9] = 20;
			this.peers12[10] = 26;
			this.peers12[11] = 32;
			
			break;
		case 15:
			this.peers12[0] = 3;
			this.peers12[1] = 9;
			this.peers12[2] = 12;
			this.peers12[3] = 13;
			this.peers12[4] = 14;
			this.peers12[5] = 16;
			this.peers12[6] = 17;
			this.peers12[7] = 21;
			this.peers12[8] = 22;
			this.peers12[9] = 23;
			this.peers12[10] = 27;
			this.peers12[11] = 33;
			
			break;
		case 16:
			this.peers12[0] = 4;
			this.peers12[1] = 10;
			this.peers12[2] = 12;
			this.peers12[3] = 13;
			this.peers12[4] = 14;
			this.peers12[5] = 15;
			this.peers12[6] = 17;
			this.peers12[7] = 21;
			this.peers12[8] = 22;
			this.peers12[9] = 23;
			this.peers12[10] = 28;
			this.peers12[11] = 34;
			
			break;
		case 17:
			this.peers12[0] = 5;
			this.peers12[1] = 11;
			this.peers12[2] = 12;
			this.peers12[3] = 13;
			this.peers12[4] = 14;
			this.peers12[5] = 15;
			this.peers12[6] = 16;
			this.peers12[7] = 21;
			this.peers12[8] = 22;
			this.peers12[9] = 23;
			this.peers12[10] = 29;
			this.peers12[11] = 35;
			
			break;
		case 18:
			this.peers12[0] = 0;
			this.peers12[1] = 6;
			this.peers12[2] = 12;
			this.peers12[3] = 13;
			this.peers12[4] = 14;
			
			this.peers12[5] = 19;
			this.peers12[6] = 20;
			this.peers12[7] = 21;
			this.peers12[8] = 22;
			this.peers12[9] = 23;
			
			this.peers12[10] = 24;
			this.peers12[11] = 30;
			
			break;
		case 19:
			this.peers12[0] = 1;
			this.peers12[1] = 7;
			this.peers12[2] = 12;
			this.peers12[3] = 13;
			this.peers12[4] = 14;
			
			this.peers12[5] = 18;
			this.peers12[6] = 20;
			this.peers12[7] = 21;
			this.peers12[8] = 22;
			this.peers12[9] = 23;
			
			this.peers12[10] = 25;
			this.peers12[11] = 31;
			
			break;
		case 20:
			this.peers12[0] = 2;
			this.peers12[1] = 8;
			this.peers12[2] = 12;
			this.peers12[3] = 13;
			this.peers12[4] = 14;
			
			this.peers12[5] = 18;
			this.peers12[6] = 19;
			this.peers12[7] = 21;
			this.peers12[8] = 22;
			this.peers12[9] = 23;
			
			this.peers12[10] = 26;
			this.peers12[11] = 32;
			
			break;
		case 21:
			this.peers12[0] = 3;
			this.peers12[1] = 9;
			this.peers12[2] = 15;
			this.peers12[3] = 16;
			this.peers12[4] = 17;
			
			this.peers12[5] = 18;
			this.peers12[6] = 19;
			this.peers12[7] = 20;
			this.peers12[8] = 22;
			this.peers12[9] = 23;
			
			this.peers12[10] = 27;
			this.peers12[11] = 33;
			
			break;
		case 22:
			this.peers12[0] = 4;
			this.peers12[1] = 10;
			this.peers12[2] = 15;
			this.peers12[3] = 16;
			this.peers12[4] = 17;
			
			this.peers12[5] = 18;
			this.peers12[6] = 19;
			this.peers12[7] = 20;
			this.peers12[8] = 21;
			this.peers12[9] = 23;
			
			this.peers12[10] = 28;
			this.peers12[11] = 34;
			
			break;
		case 23:
			this.peers12[0] = 5;
			this.peers12[1] = 11;
			this.peers12[2] = 15;
			this.peers12[3] = 16;
			this.peers12[4] = 17;
			
			this.peers12[5] = 18;
			this.peers12[6] = 19;
			this.peers12[7] = 20;
			this.peers12[8] = 21;
			this.peers12[9] = 22;
			
			this.peers12[10] = 29;
			this.peers12[11] = 35;
			
			break;
		case 24:
			this.peers12[0] = 0;
			this.peers12[1] = 6;
			this.peers12[2] = 12;
			this.peers12[3] = 18;
			
			this.peers12[4] = 25;
			this.peers12[5] = 26;
			this.peers12[6] = 27;
			this.peers12[7] = 28;
			this.peers12[8] = 29;
			
			this.peers12[9] = 30;
			this.peers12[10] = 31;
			this.peers12[11] = 32;
			
			break;
		case 25:
			this.peers12[0] = 1;
			this.peers12[1] = 7;
			this.peers12[2] = 13;
			this.peers12[3] = 19;
			
			this.peers12[4] = 24;
			this.peers12[5] = 26;
			this.peers12[6] = 27;
			this.peers12[7] = 28;
			this.peers12[8] = 29;
			
			this.peers12[9] = 30;
			this.peers12[10] = 31;
			this.peers12[11] = 32;
			
			break;
		case 26:
			this.peers12[0] = 2;
			this.peers12[1] = 8;
			this.peers12[2] = 14;
			this.peers12[3] = 20;
			
			this.peers12[4] = 24;
			this.peers12[5] = 25;
			this.peers12[6] = 27;
			this.peers12[7] = 28;
			this.peers12[8] = 29;
			
			this.peers12[9] = 30;
			this.peers12[10] = 31;
			this.peers12[11] = 32;
			
			break;
		case 27:
			this.peers12[0] = 3;
			this.peers12[1] = 9;
			this.peers12[2] = 15;
			this.peers12[3] = 21;
			
			this.peers12[4] = 24;
			this.peers12[5] = 25;
			this.peers12[6] = 26;
			this.peers12[7] = 28;
			this.peers12[8] = 29;
			
			this.peers12[9] = 33;
			this.peers12[10] = 34;
			this.peers12[11] = 35;
			
			break;
		case 28:
			this.peers12[0] = 4;
			this.peers12[1] = 10;
			this.peers12[2] = 16;
			this.peers12[3] = 22;
			
			this.peers12[4] = 24;
			this.peers12[5] = 25;
			this.peers12[6] = 26;
			this.peers12[7] = 27;
			this.peers12[8] = 29;
			
			this.peers12[9] = 33;
			this.peers12[10] = 34;
			this.peers12[11] = 35;
			
			break;
		case 29:
			this.peers12[0] = 5;
			this.peers12[1] = 11;
			this.peers12[2] = 17;
			this.peers12[3] = 23;
			
			this.peers12[4] = 24;
			this.peers12[5] = 25;
			this.peers12[6] = 26;
			this.peers12[7] = 27;
			this.peers12[8] = 28;
			
			this.peers12[9] = 33;
			this.peers12[10] = 34;
			this.peers12[11] = 35;
			
			break;
		case 30:
			this.peers12[0] = 0;
			this.peers12[1] = 6;
			this.peers12[2] = 12;
			this.peers12[3] = 18;
			
			this.peers12[4] = 24;
			this.peers12[5] = 25;
			this.peers12[6] = 26;
			
			this.peers12[7] = 31;
			this.peers12[8] = 32;
			this.peers12[9] = 33;
			
			this.peers12[10] = 34;
			this.peers12[11] = 35;
			
			break;
		case 31:
			this.peers12[0] = 1;
			this.peers12[1] = 7;
			this.peers12[2] = 13;
			this.peers12[3] = 19;
			
			this.peers12[4] = 24;
			this.peers12[5] = 25;
			this.peers12[6] = 26;
			
			this.peers12[7] = 30;
			this.peers12[8] = 32;
			this.peers12[9] = 33;
			
			this.peers12[10] = 34;
			this.peers12[11] = 35;
			
			break;
		case 32:
			this.peers12[0] = 2;
			this.peers12[1] = 8;
			this.peers12[2] = 14;
			this.peers12[3] = 20;
			
			this.peers12[4] = 24;
			this.peers12[5] = 25;
			this.peers12[6] = 26;
			
			this.peers12[7] = 30;
			this.peers12[8] = 31;
			this.peers12[9] = 33;
			
			this.peers12[10] = 34;
			this.peers12[11] = 35;
			
			break;
		case 33:
			this.peers12[0] = 3;
			this.peers12[1] = 9;
			this.peers12[2] = 15;
			this.peers12[3] = 21;
			
			this.peers12[4] = 27;
			this.peers12[5] = 28;
			this.peers12[6] = 29;
			
			this.peers12[7] = 30;
			this.peers12[8] = 31;
			this.peers12[9] = 32;
			
			this.peers12[10] = 34;
			this.peers12[11] = 35;
			
			break;
		case 34:
			this.peers12[0] = 4;
			this.peers12[1] = 10;
			this.peers12[2] = 16;
			this.peers12[3] = 22;
			
			this.peers12[4] = 27;
			this.peers12[5] = 28;
			this.peers12[6] = 29;
			
			this.peers12[7] = 30;
			this.peers12[8] = 31;
			this.peers12[9] = 32;
			
			this.peers12[10] = 33;
			this.peers12[11] = 35;
			
			break;
		case 35:
			this.peers12[0] = 5;
			this.peers12[1] = 11;
			this.peers12[2] = 17;
			this.peers12[3] = 23;
			
			this.peers12[4] = 27;
			this.peers12[5] = 28;
			this.peers12[6] = 29;
			
			this.peers12[7] = 30;
			this.peers12[8] = 31;
			this.peers12[9] = 32;
			
			this.peers12[10] = 33;
			this.peers12[11] = 34;
			
			break;
		}
	}

	// the other cells of the cell's 3x2 box
	private void loadGroupA(int index) {
		// Boxes are three columns wide and two rows tall, so cell 0's box is {0, 1, 2, 6, 7, 8}.
		// The list holds the other five cells, and both cells in the same box column share one
		// list pattern offset by six.
		switch (index) {
		case 0:
			this.groupA[0] = 1;
			this.groupA[1] = 2;
			this.groupA[2] = 6;
			this.groupA[3] = 7;
			this.groupA[4] = 8;
			
			break;
		case 1:
			this.groupA[0] = 0;
			this.groupA[1] = 2;
			this.groupA[2] = 6;
			this.groupA[3] = 7;
			this.groupA[4] = 8;
			
			break;
		case 2:
			this.groupA[0] = 0;
			this.groupA[1] = 1;
			this.groupA[2] = 6;
			this.groupA[3] = 7;
			this.groupA[4] = 8;
			
			break;
		case 3:
			this.groupA[0] = 4;
			this.groupA[1] = 5;
			this.groupA[2] = 9;
			this.groupA[3] = 10;
			this.groupA[4] = 11;
			
			break;
		case 4:
			this.groupA[0] = 3;
			this.groupA[1] = 5;
			this.groupA[2] = 9;
			this.groupA[3] = 10;
			this.groupA[4] = 11;
			
			break;
		case 5:
			this.groupA[0] = 3;
			this.groupA[1] = 4;
			this.groupA[2] = 9;
			this.groupA[3] = 10;
			this.groupA[4] = 11;
			
			break;
		case 6:
			this.groupA[0] = 0;
			this.groupA[1] = 1;
			this.groupA[2] = 2;
			this.groupA[3] = 7;
			this.groupA[4] = 8;
			
			break;
		case 7:
			this.groupA[0] = 0;
			this.groupA[1] = 1;
			this.groupA[2] = 2;
			this.groupA[3] = 6;
			this.groupA[4] = 8;
			
			break;
		case 8:
			this.groupA[0] = 0;
			this.groupA[1] = 1;
			this.groupA[2] = 2;
			this.groupA[3] = 6;
			this.groupA[4] = 7;
			
			break;
		case 9:
			this.groupA[0] = 3;
			this.groupA[1] = 4;
			this.groupA[2] = 5;
			this.groupA[3] = 10;
			this.groupA[4] = 11;
			
			break;
		case 10:
			this.groupA[0] = 3;
			this.groupA[1] = 4;
			this.groupA[2] = 5;
			this.groupA[3] = 9;
			this.groupA[4] = 11;
			
			break;
		case 11:
			this.groupA[0] = 3;
			this.groupA[1] = 4;
			this.groupA[2] = 5;
			this.groupA[3] = 9;
			this.groupA[4] = 10;
			
			break;
		case 12:
			this.groupA[0] = 13;
			this.groupA[1] = 14;
			this.groupA[2] = 18;
			this.groupA[3] = 19;
			this.groupA[4] = 20;
			
			break;
		case 13:
			this.groupA[0] = 12;
			this.groupA[1] = 14;
			this.groupA[2] = 18;
			this.groupA[3] = 19;
			this.groupA[4] = 20;
			
			break;
		case 14:
			this.groupA[0] = 12;
			this.groupA[1] = 13;
			this.groupA[2] = 18;
			this.groupA[3] = 19;
			this.groupA[4] = 20;
			
			break;
		case 15:
			this.groupA[0] = 16;
			this.groupA[1] = 17;
			this.groupA[2] = 21;
			this.groupA[3] = 22;
			this.groupA[4] = 23;
			
			break;
		case 16:
			this.groupA[0] = 15;
			this.groupA[1] = 17;
			this.groupA[2] = 21;
			this.groupA[3] = 22;
			this.groupA[4] = 23;
			
			break;
		case 17:
			this.groupA[0] = 15;
			this.groupA[1] = 16;
			this.groupA[2] = 21;
			this.groupA[3] = 22;
			this.groupA[4] = 23;
			
			break;
		case 18:
			this.groupA[0] = 12;
			this.groupA[1] = 13;
			this.groupA[2] = 14;
			this.groupA[3] = 19;
			this.groupA[4] = 20;
			
			break;
		case 19:
			this.groupA[0] = 12;
			this.groupA[1] = 13;
			this.groupA[2] = 14;
			this.groupA[3] = 18;
			this.groupA[4] = 20;
			
			break;
		case 20:
			this.groupA[0] = 12;
			this.groupA[1] = 13;
			this.groupA[2] = 14;
			this.groupA[3] = 18;
			this.groupA[4] = 19;
			
			break;
		case 21:
			this.groupA[0] = 15;
			this.groupA[1] = 16;
			this.groupA[2] = 17;
			this.groupA[3] = 22;
			this.groupA[4] = 23;
			
			break;
		case 22:
			this.groupA[0] = 15;
			this.groupA[1] = 16;
			this.groupA[2] = 17;
			this.groupA[3] = 21;
			this.groupA[4] = 23;
			
			break;
		case 23:
			this.groupA[0] = 15;
			this.groupA[1] = 16;
			this.groupA[2] = 17;
			this.groupA[3] = 21;
			this.groupA[4] = 22;
			
			break;
		case 24:
			this.groupA[0] = 25;
			this.groupA[1] = 26;
			this.groupA[2] = 30;
			this.groupA[3] = 31;
			this.groupA[4] = 32;
			
			break;
		case 25:
			this.groupA[0] = 24;
			this.groupA[1] = 26;
			this.groupA[2] = 30;
			this.groupA[3] = 31;
			this.groupA[4] = 32;
			
			break;
		case 26:
			this.groupA[0] = 24;
			this.groupA[1] = 25;
			this.groupA[2] = 30;
			this.groupA[3] = 31;
			this.groupA[4] = 32;
			
			break;
		case 27:
			this.groupA[0] = 28;
			this.groupA[1] = 29;
			this.groupA[2] = 33;
			this.groupA[3] = 34;
			this.groupA[4] = 35;
			
			break;
		case 28:
			this.groupA[0] = 27;
			this.groupA[1] = 29;
			this.groupA[2] = 33;
			this.groupA[3] = 34;
			this.groupA[4] = 35;
			
			break;
		case 29:
			this.groupA[0] = 27;
			this.groupA[1] = 28;
			this.groupA[2] = 33;
			this.groupA[3] = 34;
			this.groupA[4] = 35;
			
			break;
		case 30:
			this.groupA[0] = 24;
			this.groupA[1] = 25;
			this.groupA[2] = 26;
			this.groupA[3] = 31;
			this.groupA[4] = 32;
			
			break;
		case 31:
			this.groupA[0] = 24;
			this.groupA[1] = 25;
			this.groupA[2] = 26;
			this.groupA[3] = 30;
			this.groupA[4] = 32;
			
			break;
		case 32:
			this.groupA[0] = 24;
			this.groupA[1] = 25;
			this.groupA[2] = 26;
			this.groupA[3] = 30;
			this.groupA[4] = 31;
			
			break;
		case 33:
			this.groupA[0] = 27;
			this.groupA[1] = 28;
			this.groupA[2] = 29;
			this.groupA[3] = 34;
			this.groupA[4] = 35;
			
			break;
		case 34:
			this.groupA[0] = 27;
			this.groupA[1] = 28;
			this.groupA[2] = 29;
			this.groupA[3] = 33;
			this.groupA[4] = 35;
			
			break;
		case 35:
			this.groupA[0] = 27;
			this.groupA[1] = 28;
			this.groupA[2] = 29;
			this.groupA[3] = 33;
			this.groupA[4] = 34;
			
			break;
		}
	}

	// the other cells of the cell's row
	private void loadGroupB(int index) {
		// Lists the other five cells of the row. For index i the row spans 6 * (i / 6) to 6 * (i /
		// 6) + 5; for example cell 14 gets 12, 13, 15, 16, 17.
		switch (index) {
		case 0:
			this.groupB[0] = 1;
			this.groupB[1] = 2;
			this.groupB[2] = 3;
			this.groupB[3] = 4;
			this.groupB[4] = 5;
			
			break;
		case 1:
			this.groupB[0] = 0;
			this.groupB[1] = 2;
			this.groupB[2] = 3;
			this.groupB[3] = 4;
			this.groupB[4] = 5;
			
			break;
		case 2:
			this.groupB[0] = 0;
			this.groupB[1] = 1;
			this.groupB[2] = 3;
			this.groupB[3] = 4;
			this.groupB[4] = 5;
			
			break;
		case 3:
			this.groupB[0] = 0;
			this.groupB[1] = 1;
			this.groupB[2] = 2;
			this.groupB[3] = 4;
			this.groupB[4] = 5;
			
			break;
		case 4:
			this.groupB[0] = 0;
			this.groupB[1] = 1;
			this.groupB[2] = 2;
			this.groupB[3] = 3;
			this.groupB[4] = 5;
			
			break;
		case 5:
			this.groupB[0] = 0;
			this.groupB[1] = 1;
			this.groupB[2] = 2;
			this.groupB[3] = 3;
			this.groupB[4] = 4;
			
			break;
		case 6:
			this.groupB[0] = 7;
			this.groupB[1] = 8;
			this.groupB[2] = 9;
			this.groupB[3] = 10;
			this.groupB[4] = 11;
			
			break;
		case 7:
			this.groupB[0] = 6;
			this.groupB[1] = 8;
			this.groupB[2] = 9;
			this.groupB[3] = 10;
			this.groupB[4] = 11;
			
			break;
		case 8:
			this.groupB[0] = 6;
			this.groupB[1] = 7;
			this.groupB[2] = 9;
			this.groupB[3] = 10;
			this.groupB[4] = 11;
			
			break;
		case 9:
			this.groupB[0] = 6;
			this.groupB[1] = 7;
			this.groupB[2] = 8;
			this.groupB[3] = 10;
			this.groupB[4] = 11;
			
			break;
		case 10:
			this.groupB[0] = 6;
			this.groupB[1] = 7;
			this.groupB[2] = 8;
			this.groupB[3] = 9;
			this.groupB[4] = 11;
			
			break;
		case 11:
			this.groupB[0] = 6;
			this.groupB[1] = 7;
			this.groupB[2] = 8;
			this.groupB[3] = 9;
			this.groupB[4] = 10;
			
			break;
		case 12:
			this.groupB[0] = 13;
			this.groupB[1] = 14;
			this.groupB[2] = 15;
			this.groupB[3] = 16;
			this.groupB[4] = 17;
			
			break;
		case 13:
			this.groupB[0] = 12;
			this.groupB[1] = 14;
			this.groupB[2] = 15;
			this.groupB[3] = 16;
			this.groupB[4] = 17;
			
			break;
		case 14:
			this.groupB[0] = 12;
			this.groupB[1] = 13;
			this.groupB[2] = 15;
			this.groupB[3] = 16;
			this.groupB[4] = 17;
			
			break;
		case 15:
			this.groupB[0] = 12;
			this.groupB[1] = 13;
			this.groupB[2] = 14;
			this.groupB[3] = 16;
			this.groupB[4] = 17;
			
			break;
		case 16:
			this.groupB[0] = 12;
			this.groupB[1] = 13;
			this.groupB[2] = 14;
			this.groupB[3] = 15;
			this.groupB[4] = 17;
			
			break;
		case 17:
			this.groupB[0] = 12;
			this.groupB[1] = 13;
			this.groupB[2] = 14;
			this.groupB[3] = 15;
			this.groupB[4] = 16;
			
			break;
		case 18:
			this.groupB[0] = 19;
			this.groupB[1] = 20;
			this.groupB[2] = 21;
			this.groupB[3] = 22;
			this.groupB[4] = 23;
			
			break;
		case 19:
			this.groupB[0] = 18;
			this.groupB[1] = 20;
			this.groupB[2] = 21;
			this.groupB[3] = 22;
			this.groupB[4] = 23;
			
			break;
		case 20:
			this.groupB[0] = 18;
			this.groupB[1] = 19;
			this.groupB[2] = 21;
			this.groupB[3] = 22;
			this.groupB[4] = 23;
			
			break;
		case 21:
			this.groupB[0] = 18;
			this.groupB[1] = 19;
			this.groupB[2] = 20;
			this.groupB[3] = 22;
			this.groupB[4] = 23;
			
			break;
		case 22:
			this.groupB[0] = 18;
			this.groupB[1] = 19;
			this.groupB[2] = 20;
			this.groupB[3] = 21;
			this.groupB[4] = 23;
			
			break;
		case 23:
			this.groupB[0] = 18;
			this.groupB[1] = 19;
			this.groupB[2] = 20;
			this.groupB[3] = 21;
			this.groupB[4] = 22;
			
			break;
		case 24:
			this.groupB[0] = 25;
			this.groupB[1] = 26;
			this.groupB[2] = 27;
			this.groupB[3] = 28;
			this.groupB[4] = 29;
			
			break;
		case 25:
			this.groupB[0] = 24;
			this.groupB[1] = 26;
			this.groupB[2] = 27;
			this.groupB[3] = 28;
			this.groupB[4] = 29;
			
			break;
		case 26:
			this.groupB[0] = 24;
			this.groupB[1] = 25;
			this.groupB[2] = 27;
			this.groupB[3] = 28;
			this.groupB[4] = 29;
			
			break;
		case 27:
			this.groupB[0] = 24;
			this.groupB[1] = 25;
			this.groupB[2] = 26;
			this.groupB[3] = 28;
			this.groupB[4] = 29;
			
			break;
		case 28:
			this.groupB[0] = 24;
			this.groupB[1] = 25;
			this.groupB[2] = 26;
			this.groupB[3] = 27;
			this.groupB[4] = 29;
			
			break;
		case 29:
			this.groupB[0] = 24;
			this.groupB[1] = 25;
			this.groupB[2] = 26;
			this.groupB[3] = 27;
			this.groupB[4] = 28;
			
			break;
		case 30:
			this.groupB[0] = 31;
			this.groupB[1] = 32;
			this.groupB[2] = 33;
			this.groupB[3] = 34;
			this.groupB[4] = 35;
			
			break;
		case 31:
			this.groupB[0] = 30;
			this.groupB[1] = 32;
			this.groupB[2] = 33;
			this.groupB[3] = 34;
			this.groupB[4] = 35;
			
			break;
		case 32:
			this.groupB[0] = 30;
			this.groupB[1] = 31;
			this.groupB[2] = 33;
			this.groupB[3] = 34;
			this.groupB[4] = 35;
			
			break;
		case 33:
			this.groupB[0] = 30;
			this.groupB[1] = 31;
			this.groupB[2] = 32;
			this.groupB[3] = 34;
			this.groupB[4] = 35;
			
			break;
		case 34:
			this.groupB[0] = 30;
			this.groupB[1] = 31;
			this.groupB[2] = 32;
			this.groupB[3] = 33;
			this.groupB[4] = 35;
			
			break;
		case 35:
			this.groupB[0] = 30;
			this.groupB[1] = 31;
			this.groupB[2] = 32;
			this.groupB[3] = 33;
			this.groupB[4] = 34;
			
			break;
		}
	}

	// the other cells of the cell's column
	private void loadGroupC(int index) {
		// Lists the other five cells of the column, which are index i % 6 plus multiples of 6. For
		// example cell 14 gets 2, 8, 20, 26, 32.
		switch (index) {
		case 0:
			this.groupC[0] = 6;
			this.groupC[1] = 12;
			this.groupC[2] = 18;
			this.groupC[3] = 24;
			this.groupC[4] = 30;
			
			break;
		case 1:
			this.groupC[0] = 7;
			this.groupC[1] = 13;
			this.groupC[2] = 19;
			this.groupC[3] = 25;
			this.groupC[4] = 31;
			
			break;
		case 2:
			this.groupC[0] = 8;
			this.groupC[1] = 14;
			this.groupC[2] = 20;
			this.groupC[3] = 26;
			this.groupC[4] = 32;
			
			break;
		case 3:
			this.groupC[0] = 9;
			this.groupC[1] = 15;
			this.groupC[2] = 21;
			this.groupC[3] = 27;
			this.groupC[4] = 33;
			
			break;
		case 4:
			this.groupC[0] = 10;
			this.groupC[1] = 16;
			this.groupC[2] = 22;
			this.groupC[3] = 28;
			this.groupC[4] = 34;
			
			break;
		case 5:
			this.groupC[0] = 11;
			this.groupC[1] = 17;
			this.groupC[2] = 23;
			this.groupC[3] = 29;
			this.groupC[4] = 35;
			
			break;
		case 6:
			this.groupC[0] = 0;
			this.groupC[1] = 12;
			this.groupC[2] = 18;
			this.groupC[3] = 24;
			this.groupC[4] = 30;
			
			break;
		case 7:
			this.groupC[0] = 1;
			this.groupC[1] = 13;
			this.groupC[2] = 19;
			this.groupC[3] = 25;
			this.groupC[4] = 31;
			
			break;
		case 8:
			this.groupC[0] = 2;
			this.groupC[1] = 14;
			this.groupC[2] = 20;
			this.groupC[3] = 26;
			this.groupC[4] = 32;
			
			break;
		case 9:
			this.groupC[0] = 3;
			this.groupC[1] = 15;
			this.groupC[2] = 21;
			this.groupC[3] = 27;
			this.groupC[4] = 33;
			
			break;
		case 10:
			this.groupC[0] = 4;
			this.groupC[1] = 16;
			this.groupC[2] = 22;
			this.groupC[3] = 28;
			this.groupC[4] = 34;
			
			break;
		case 11:
			this.groupC[0] = 5;
			this.groupC[1] = 17;
			this.groupC[2] = 23;
			this.groupC[3] = 29;
			this.groupC[4] = 35;
			
			break;
		case 12:
			this.groupC[0] = 0;
			this.groupC[1] = 6;
			this.groupC[2] = 18;
			this.groupC[3] = 24;
			this.groupC[4] = 30;
			
			break;
		case 13:
			this.groupC[0] = 1;
			this.groupC[1] = 7;
			this.groupC[2] = 19;
			this.groupC[3] = 25;
			this.groupC[4] = 31;
			
			break;
		case 14:
			this.groupC[0] = 2;
			this.groupC[1] = 8;
			this.groupC[2] = 20;
			this.groupC[3] = 26;
			this.groupC[4] = 32;
			
			break;
		case 15:
			this.groupC[0] = 3;
			this.groupC[1] = 9;
			this.groupC[2] = 21;
			this.groupC[3] = 27;
			this.groupC[4] = 33;
			
			break;
		case 16:
			this.groupC[0] = 4;
			this.groupC[1] = 10;
			this.groupC[2] = 22;
			this.groupC[3] = 28;
			this.groupC[4] = 34;
			
			break;
		case 17:
			this.groupC[0] = 5;
			this.groupC[1] = 11;
			this.groupC[2] = 23;
			this.groupC[3] = 29;
			this.groupC[4] = 35;
			
			break;
		case 18:
			this.groupC[0] = 0;
			this.groupC[1] = 6;
			this.groupC[2] = 12;
			this.groupC[3] = 24;
			this.groupC[4] = 30;
			
			break;
		case 19:
			this.groupC[0] = 1;
			this.groupC[1] = 7;
			this.groupC[2] = 13;
			this.groupC[3] = 25;
			this.groupC[4] = 31;
			
			break;
		case 20:
			this.groupC[0] = 2;
			this.groupC[1] = 8;
			this.groupC[2] = 14;
			this.groupC[3] = 26;
			this.groupC[4] = 32;
			
			break;
		case 21:
			this.groupC[0] = 3;
			this.groupC[1] = 9;
			this.groupC[2] = 15;
			this.groupC[3] = 27;
			this.groupC[4] = 33;
			
			break;
		case 22:
			this.groupC[0] = 4;
			this.groupC[1] = 10;
			this.groupC[2] = 16;
			this.groupC[3] = 28;
			this.groupC[4] = 34;
			
			break;
		case 23:
			this.groupC[0] = 5;
			this.groupC[1] = 11;
			this.groupC[2] = 17;
			this.groupC[3] = 29;
			this.groupC[4] = 35;
			
			break;
		case 24:
			this.groupC[0] = 0;
			this.groupC[1] = 6;
			this.groupC[2] = 12;
			this.groupC[3] = 18;
			this.groupC[4] = 30;
			
			break;
		case 25:
			this.groupC[0] = 1;
			this.groupC[1] = 7;
			this.groupC[2] = 13;
			this.groupC[3] = 19;
			this.groupC[4] = 31;
			
			break;
		case 26:
			this.groupC[0] = 2;
			this.groupC[1] = 8;
			this.groupC[2] = 14;
			this.groupC[3] = 20;
			this.groupC[4] = 32;
			
			break;
		case 27:
			this.groupC[0] = 3;
			this.groupC[1] = 9;
			this.groupC[2] = 15;
			this.groupC[3] = 21;
			this.groupC[4] = 33;
			
			break;
		case 28:
			this.groupC[0] = 4;
			this.groupC[1] = 10;
			this.groupC[2] = 16;
			this.groupC[3] = 22;
			this.groupC[4] = 34;
			
			break;
		case 29:
			this.groupC[0] = 5;
			this.groupC[1] = 11;
			this.groupC[2] = 17;
			this.groupC[3] = 23;
			this.groupC[4] = 35;
			
			break;
		case 30:
			this.groupC[0] = 0;
			this.groupC[1] = 6;
			this.groupC[2] = 12;
			this.groupC[3] = 18;
			this.groupC[4] = 24;
			
			break;
		case 31:
			this.groupC[0] = 1;
			this.groupC[1] = 7;
			this.groupC[2] = 13;
			this.groupC[3] = 19;
			this.groupC[4] = 25;
			
			break;
		case 32:
			this.groupC[0] = 2;
			this.groupC[1] = 8;
			this.groupC[2] = 14;
			this.groupC[3] = 20;
			this.groupC[4] = 26;
			
			break;
		case 33:
			this.groupC[0] = 3;
			this.groupC[1] = 9;
			this.groupC[2] = 15;
			this.groupC[3] = 21;
			this.groupC[4] = 27;
			
			break;
		case 34:
			this.groupC[0] = 4;
			this.groupC[1] = 10;
			this.groupC[2] = 16;
			this.groupC[3] = 22;
			this.groupC[4] = 28;
			
			break;
		case 35:
			this.groupC[0] = 5;
			this.groupC[1] = 11;
			this.groupC[2] = 17;
			this.groupC[3] = 23;
			this.groupC[4] = 29;
			
			break;
		}
	}
	
	// row, column, box and diagonal peers of a cell that lies on a diagonal
	private void loadPeers17(int index) {
		// Has cases only for the twelve diagonal cells; any other index leaves peers17 unchanged,
		// which is why every caller checks isDiagonalCell first. Entries 0-11 are the same row,
		// column and box cells that loadPeers12 would give, and entries 12-16 are the other five
		// cells of the cell's diagonal.
		switch (index) {
		case 0:
			this.peers17[0] = 1;
			this.peers17[1] = 2;
			this.peers17[2] = 3;
			this.peers17[3] = 4;
			this.peers17[4] = 5;
			this.peers17[5] = 6;
			this.peers17[6] = 7;
			this.peers17[7] = 8;
			this.peers17[8] = 12;
			this.peers17[9] = 18;
			this.peers17[10] = 24;
			this.peers17[11] = 30;
			
			// The diagonal part repeats cells already in the first twelve here, such as 7 for cell
			// 0. Clearing or comparing the same cell twice gives the same outcome as doing it
			// once.
			this.peers17[12] = 7;
			this.peers17[13] = 14;
			this.peers17[14] = 21;
			this.peers17[15] = 28;
			
			this.peers17[16] = 35;
			
			break;
		case 5:
			this.peers17[0] = 0;
			this.peers17[1] = 1;
			this.peers17[2] = 2;
			this.peers17[3] = 3;
			this.peers17[4] = 4;
			this.peers17[5] = 9;
			this.peers17[6] = 10;
			this.peers17[7] = 11;
			this.peers17[8] = 17;
			this.peers17[9] = 23;
			this.peers17[10] = 29;
			this.peers17[11] = 35;
			
			this.peers17[12] = 10;
			this.peers17[13] = 15;
			this.peers17[14] = 20;
			this.peers17[15] = 25;
			
			this.peers17[16] = 30;
			
			break;
		case 7:
			this.peers17[0] = 0;
			this.peers17[1] = 1;
			this.peers17[2] = 2;
			this.peers17[3] = 6;
			this.peers17[4] = 8;
			this.peers17[5] = 9;
			this.peers17[6] = 10;
			this.peers17[7] = 11;
			this.peers17[8] = 13;
			this.peers17[9] = 19;
			this.peers17[10] = 25;
			this.peers17[11] = 31;
			
			this.peers17[12] = 0;
			this.peers17[13] = 14;
			this.peers17[14] = 21;
			this.peers17[15] = 28;
			
			this.peers17[16] = 35;
			
			break;
		case 10:
			this.peers17[0] = 3;
			this.peers17[1] = 4;
			this.peers17[2] = 5;
			this.peers17[3] = 6;
			this.peers17[4] = 7;
			this.peers17[5] = 8;
			this.peers17[6] = 9;
			this.peers17[7] = 11;
			this.peers17[8] = 16;
			this.peers17[9] = 22;
			this.peers17[10] = 28;
			this.peers17[11] = 34;
			
			this.peers17[12] = 5;
			this.peers17[13] = 15;
			this.peers17[14] = 20;
			this.peers17[15] = 25;
			
			this.peers17[16] = 30;
			
			break;
		case 14:
			this.peers17[0] = 2;
			this.peers17[1] = 8;
			this.peers17[2] = 12;
			this.peers17[3] = 13;
			this.peers17[4] = 15;
			this.peers17[5] = 16;
			this.peers17[6] = 17;
			this.peers17[7] = 18;
			this.peers17[8] = 19;
			this.peers17[9] = 20;
			this.peers17[10] = 26;
			this.peers17[11] = 32;
			
			this.peers17[12] = 0;
			this.peers17[13] = 7;
			this.peers17[14] = 21;
			this.peers17[15] = 28;
			
			this.peers17[16] = 35;
			
			break;
		case 15:
			this.peers17[0] = 3;
			this.peers17[1] = 9;
			this.peers17[2] = 12;
			this.peers17[3] = 13;
			this.peers17[4] = 14;
			this.peers17[5] = 16;
			this.peers17[6] = 17;
			this.peers17[7] = 21;
			this.peers17[8] = 22;
			this.peers17[9] = 23;
			this.peers17[10] = 27;
			this.peers17[11] = 33;
			
			this.peers17[12] = 5;
			this.peers17[13] = 10;
			this.peers17[14] = 20;
			this.peers17[15] = 25;
			
			this.peers17[16] = 30;
			
			break;
		case 20:
			this.peers17[0] = 2;
			this.peers17[1] = 8;
			this.peers17[2] = 12;
			this.peers17[3] = 13;
			this.peers17[4] = 14;
			this.peers17[5] = 18;
			this.peers17[6] = 19;
			this.peers17[7] = 21;
			this.peers17[8] = 22;
			this.peers17[9] = 23;
			this.peers17[10] = 26;
			this.peers17[11] = 32;
			
			this.peers17[12] = 5;
			this.peers17[13] = 10;
			this.peers17[14] = 15;
			this.peers17[15] = 25;
			
			this.peers17[16] = 30;
			
			break;
		case 21:
			this.peers17[0] = 3;
			this.peers17[1] = 9;
			this.peers17[2] = 15;
			this.peers17[3] = 16;
			this.peers17[4] = 17;
			this.peers17[5] = 18;
			this.peers17[6] = 19;
			this.peers17[7] = 20;
			this.peers17[8] = 22;
			this.peers17[9] = 23;
			this.peers17[10] = 27;
			this.peers17[11] = 33;
			
			this.peers17[12] = 0;
			this.peers17[13] = 7;
			this.peers17[14] = 14;
			this.peers17[15] = 28;
			
			this.peers17[16] = 35;
			
			break;
		case 25:
			this.peers17[0] = 1;
			this.peers17[1] = 7;
			this.peers17[2] = 13;
			this.peers17[3] = 19;
			this.peers17[4] = 24;
			this.peers17[5] = 26;
			this.peers17[6] = 27;
			this.peers17[7] = 28;
			this.peers17[8] = 29;
			this.peers17[9] = 30;
			this.peers17[10] = 31;
			this.peers17[11] = 32;
			
			this.peers17[12] = 5;
			this.peers17[13] = 10;
			this.peers17[14] = 15;
			this.peers17[15] = 20;
			
			this.peers17[16] = 30;
			
			break;
		case 28:
			this.peers17[0] = 4;
			this.peers17[1] = 10;
			this.peers17[2] = 16;
			this.peers17[3] = 22;
			this.peers17[4] = 24;
			this.peers17[5] = 25;
			this.peers17[6] = 26;
			this.peers17[7] = 27;
			this.peers17[8] = 29;
			this.peers17[9] = 33;
			this.peers17[10] = 34;
			this.peers17[11] = 35;
			
			this.peers17[12] = 0;
			this.peers17[13] = 7;
			this.peers17[14] = 14;
			this.peers17[15] = 21;
			
			this.peers17[16] = 35;
			
			break;
		case 30:
			this.peers17[0] = 0;
			this.peers17[1] = 6;
			this.peers17[2] = 12;
			this.peers17[3] = 18;
			this.peers17[4] = 24;
			this.peers17[5] = 25;
			this.peers17[6] = 26;
			this.peers17[7] = 31;
			this.peers17[8] = 32;
			this.peers17[9] = 33;
			this.peers17[10] = 34;
			this.peers17[11] = 35;
			
			this.peers17[12] = 5;
			this.peers17[13] = 10;
			this.peers17[14] = 15;
			this.peers17[15] = 20;
			
			this.peers17[16] = 25;
			
			break;
		case 35:
			this.peers17[0] = 5;
			this.peers17[1] = 11;
			this.peers17[2] = 17;
			this.peers17[3] = 23;
			this.peers17[4] = 27;
			this.peers17[5] = 28;
			this.peers17[6] = 29;
			this.peers17[7] = 30;
			this.peers17[8] = 31;
			this.peers17[9] = 32;
			this.peers17[10] = 33;
			this.peers17[11] = 34;
			
			this.peers17[12] = 0;
			this.peers17[13] = 7;
			this.peers17[14] = 14;
			this.peers17[15] = 21;
			
			this.peers17[16] = 28;
			
			break;
		}
	}

	// the other cells of the cell's diagonal
	private void loadGroupD(int index) {
		// The main diagonal steps by 7 (0, 7, 14, 21, 28, 35) and the other steps by 5 (5, 10, 15,
		// 20, 25, 30); on a 6x6 board no cell lies on both. Non-diagonal indices match no case and
		// leave groupD as it was, so callers guard with isDiagonalCell.
		switch (index) {
		case 0:
			this.groupD[0] = 7;
			this.groupD[1] = 14;
			this.groupD[2] = 21;
			this.groupD[3] = 28;
			this.groupD[4] = 35;
			
			break;
		case 5:
			this.groupD[0] = 10;
			this.groupD[1] = 15;
			this.groupD[2] = 20;
			this.groupD[3] = 25;
			this.groupD[4] = 30;
			
			break;
		case 7:
			this.groupD[0] = 0;
			this.groupD[1] = 14;
			this.groupD[2] = 21;
			this.groupD[3] = 28;
			this.groupD[4] = 35;
			
			break;
		case 10:
			this.groupD[0] = 5;
			this.groupD[1] = 15;
			this.groupD[2] = 20;
			this.groupD[3] = 25;
			this.groupD[4] = 30;
			
			break;
		case 14:
			this.groupD[0] = 0;
			this.groupD[1] = 7;
			this.groupD[2] = 21;
			this.groupD[3] = 28;
			this.groupD[4] = 35;
			
			break;
		case 15:
			this.groupD[0] = 5;
			this.groupD[1] = 10;
			this.groupD[2] = 20;
			this.groupD[3] = 25;
			this.groupD[4] = 30;
			
			break;
		case 20:
			this.groupD[0] = 5;
			this.groupD[1] = 10;
			this.groupD[2] = 15;
			this.groupD[3] = 25;
			this.groupD[4] = 30;
			
			break;
		case 21:
			this.groupD[0] = 0;
			this.groupD[1] = 7;
			this.groupD[2] = 14;
			this.groupD[3] = 28;
			this.groupD[4] = 35;
			
			break;
		case 25:
			this.groupD[0] = 5;
			this.groupD[1] = 10;
			this.groupD[2] = 15;
			this.groupD[3] = 20;
			this.groupD[4] = 30;
			
			break;
		case 28:
			this.groupD[0] = 0;
			this.groupD[1] = 7;
			this.groupD[2] = 14;
			this.groupD[3] = 21;
			this.groupD[4] = 35;
			
			break;
		case 30:
			this.groupD[0] = 5;
			this.groupD[1] = 10;
			this.groupD[2] = 15;
			this.groupD[3] = 20;
			this.groupD[4] = 25;
			
			break;
		case 35:
			this.groupD[0] = 0;
			this.groupD[1] = 7;
			this.groupD[2] = 14;
			this.groupD[3] = 21;
			this.groupD[4] = 28;
			
			break;
		}
	}
	
	/**
	 * assignedValues is indexed by cell and must have at least 36 entries. The result is false
	 * as soon as any peer's entry equals value. The cell's own entry is never read, so it may
	 * already hold value. An entry that cannot equal value, such as 0 when value is 1..6, never
	 * blocks.
	 */
	public final boolean canPlace(int index, int value, int[] assignedValues) {
		// Reads only the supplied array, not the candidate state, so the answer does not depend on
		// reset or earlier assignments. It does overwrite the shared peer buffer, just as
		// assignCell does.
		if (this.isDiagonalCell(index)) {
			this.loadPeers17(index);
			
			for (int k = 0; k < 17; k++) {
				// A diagonal cell is tested against 17 peers, any other cell against 12; for
				// example, value 3 at cell 1 is refused if cells 0, 2-8, 13, 19, 25 or 31 hold 3.
				if (value == assignedValues[this.peers17[k]]) {
					return false;
				}
			}
		} else {
			this.loadPeers12(index);
			
			for (int k = 0; k < 12; k++) {
				if (value == assignedValues[this.peers12[k]]) {
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Reports which constraint first blocks value at index: 1 for the box, 2 for the row, 3 for
	 * the column and 4 for the diagonal, tested in that order, or -1 if nothing blocks. When a
	 * value blocks in both the box and the row, the answer is 1. Like canPlace, it reads only
	 * assignedValues and reuses the shared group and peer buffers.
	 */
	public final int groupOfValue(int index, int value, int[] assignedValues) {
		this.loadGroupA(index);
		
		for (int k = 0; k < 5; k++) {
			if (value == assignedValues[this.groupA[k]]) {
				return 1;
			}
		}
		
		this.loadGroupB(index);
		
		for (int k = 0; k < 5; k++) {
			if (value == assignedValues[this.groupB[k]]) {
				return 2;
			}
		}
		
		this.loadGroupC(index);
		
		for (int k = 0; k < 5; k++) {
			if (value == assignedValues[this.groupC[k]]) {
				return 3;
			}
		}
		
		// The first twelve peers17 entries repeat the box, row and column cells already tested.
		// For cell 25, for example, they are 1, 7, 13, 19, 24, 26-32, so reaching a return of 4
		// there means the match is among the diagonal cells 5, 10, 15, 20 and 30.
		if (this.isDiagonalCell(index)) {
			this.loadPeers17(index);
			
			for (int k = 0; k < 17; k++) {
				if (value == assignedValues[this.peers17[k]]) {
					return 4;
				}
			}
		}
		
		// Also returned for any non-diagonal cell whose box, row and column hold no copy of the
		// value, since only diagonal cells get the fourth test.
		return -1;
	}
	
	// true for the cells on one of the two diagonals
	public static boolean isDiagonalCell(int index) {
		// Cells 0, 7, 14, 21, 28 and 35 form the diagonal where row equals column, and 5, 10, 15,
		// 20, 25 and 30 the one where row plus column is 5. The twelve checks below cover exactly
		// those indices, which are the same ones that loadPeers17 and loadGroupD handle.
		if (index == 0) {
			return true;
		}
		
		if (index == 5) {
			return true;
		}
		
		if (index == 7) {
			return true;
		}
		
		if (index == 10) {
			return true;
		}
		
		if (index == 14) {
			return true;
		}
		
		if (index == 15) {
			return true;
		}
		
		if (index == 20) {
			return true;
		}
		
		if (index == 21) {
			return true;
		}
		
		if (index == 25) {
			return true;
		}
		
		if (index == 28) {
			return true;
		}
		
		if (index == 30) {
			return true;
		}
		
		if (index == 35) {
			return true;
		}	
		
		// All other indices, including values outside 0..35, are treated as off-diagonal, so
		// callers fall back to the 12-peer tables for them.
		return false;
	}
}
