package au.com.zalmenex.corestream.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.zalmenex.corestream.R;
import au.com.zalmenex.corestream.data.models.Profile;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.ActivityCalendarBinding;
import au.com.zalmenex.corestream.utilities.helpers.DateUtil;
import au.com.zalmenex.corestream.utilities.utils.Log;
import au.com.zalmenex.corestream.utilities.utils.UserSettings;
import au.com.zalmenex.corestream.view.cells.CardEventCell;
import au.com.zalmenex.corestream.view.cells.CellFactory;
import au.com.zalmenex.corestream.view.cells.CellViewHolder;
import au.com.zalmenex.corestream.view.controls.calendar.Event;
import au.com.zalmenex.corestream.view.controls.calendar.MonthViewClickListeners;
import au.com.zalmenex.corestream.view.utils.CellActionListener;

import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Event calendar screen. Segment 0 shows the card list, segment 1 the month view over it, and the
 * profile drop-down filters both.
 */
public class CalendarActivity extends BaseNavigationActivity {
	//month view: date or card was clicked
	MonthViewClickListeners m_monthViewClickListeners = new MonthViewClickListeners() {

		@Override
		public void dateClicked(Date date) {
			// The month view is hidden directly along with selecting the list segment; the list
			// then scrolls to the last row before the clicked date.
			binding.activityCalendarMonthview.setVisibility(View.INVISIBLE);
			binding.activityCalendarSegmentview.setSelectedIndex(0);
			m_cardRecyclerAdapter.goToClosestCard( date );
		}

		@Override
		public void cardClicked( CardEntity card ) {
			card.show();
		}

	};
	ProfileDropDownAdapter m_profileDropDownAdapter;

	/**
	 * Any selection, including the drop-down's first one, rebuilds the whole card list and the
	 * month view events.
	 */
	AdapterView.OnItemSelectedListener profileDropDownChangeListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected( AdapterView<?> adapterView, View view, int i, long l ) {
			//filter cards currently viewed
			m_cardRecyclerAdapter.update();
		}

		@Override
		public void onNothingSelected( AdapterView<?> adapterView ) {

		}
	};


	CalendarCardRecyclerAdapter m_cardRecyclerAdapter;

	private ActivityCalendarBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityCalendarBinding.inflate(getLayoutInflater());

		setRecyclerViewAdapters();

		// Goes through BaseNavigationActivity's override, so the layout lands inside the
		// navigation contentFrame.
		super.setContentView(binding.getRoot());
	}

	/**
	 * Order matters: the card adapter builds its cells in its constructor, and that reads the
	 * drop-down's selection and sets events on the month view. So the drop-down adapter must be
	 * set first.
	 */
	void setRecyclerViewAdapters() {
		//month/all cards segment
		binding.activityCalendarSegmentview.setSelectedIndex( UserSettings.previousCalendarViewIndex());
		binding.activityCalendarSegmentview.setOnSegmentSelectedListener( this::segmentView_changed );

		//profile drop down
		m_profileDropDownAdapter = new ProfileDropDownAdapter(this, Profile.allProfiles());
		binding.activityCalendarProfileDropdown.setAdapter(m_profileDropDownAdapter);
		binding.activityCalendarProfileDropdown.setOnItemSelectedListener( profileDropDownChangeListener );

		//cards
		m_cardRecyclerAdapter = new CalendarCardRecyclerAdapter( binding.activityCalendarRecycleviewCards );
		binding.activityCalendarRecycleviewCards.setAdapter( m_cardRecyclerAdapter );

		//calendar
		binding.activityCalendarMonthview.registerClickListener(m_monthViewClickListeners);

		//update UI to correct modes
		segmentView_changed( binding.activityCalendarSegmentview.currentIndex() );
	}

	void segmentView_changed(int newIndex) {
		UserSettings.setCalendarViewIndex( newIndex );
		binding.activityCalendarMonthview.setVisibility( newIndex == 1 ? View.VISIBLE : View.INVISIBLE );
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.activity_calendar;
	}

	//----------------------------------------------------------------------------------------------
	//profile drop down
	//----------------------------------------------------------------------------------------------

	public class ProfileDropDownAdapter extends ArrayAdapter<Profile> {
		LayoutInflater inflater;
		List<Profile> m_profiles;

		ProfileDropDownAdapter(Context context, List<Profile> profiles) {
			// The count has one extra leading row for "All Profiles", so rows are offset by one
			// from the list. Use getSelectedProfile rather than getItem.
			super(context, R.layout.dropdown_calendar_view, R.id.spinner_item_text, profiles);
			this.inflater = LayoutInflater.from(context);
			m_profiles = profiles;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent ) {
			View dropdownview;
			if(view == null) {
			 dropdownview = this.inflater.inflate(R.layout.dropdown_calendar_view,parent,false);
			} else {
				dropdownview = view;
			}

			TextView name = dropdownview.findViewById(R.id.spinner_item_text);
			name.setText(getTitle(position));

			return dropdownview;
		}

		@Override
		public View getDropDownView(int position, View view, ViewGroup parent ) {
			View dropdownview;
			if(view == null) {
				dropdownview = this.inflater.inflate(R.layout.dropdown_calendar_view,parent,false);
			} else {
				dropdownview = view;
			}

			TextView name = dropdownview.findViewById(R.id.spinner_item_text);
			name.setText(getTitle(position));

			//hide 'dropdown' arrow
			View arrow = dropdownview.findViewById(R.id.spinner_item_arrow);
			arrow.setVisibility(View.INVISIBLE);

			return dropdownview;
		}//getdropdownview

		/**
		 * Position 0 is "All Profiles", and position n is profile n-1 (position 2 shows the second
		 * profile).
		 */
		String getTitle( int index ) {
			if( index == 0 ) {
				return "All Profiles";
			}

			//else show sub one for profiles
			return m_profiles.get(index - 1).name;
		}

		/**
		 * With no profiles the count is still 1, the "All Profiles" row.
		 */
		@Override
		public int getCount() { return m_profiles.size() + 1; }

		public Profile getSelectedProfile() {

			// Reads the spinner's position directly. Null means no filter and is passed on to
			// CardEntity.eventCards.
			int selectedIndex = binding.activityCalendarProfileDropdown.getSelectedItemPosition();
			if(selectedIndex == 0) {
				return null;	//return all profiles
			}

			return m_profiles.get(selectedIndex - 1);
		}//getselected profile

	}//profile dropdown adapter

	//----------------------------------------------------------------------------------------------
	//recycler view
	//----------------------------------------------------------------------------------------------
	public class CalendarCardRecyclerAdapter extends RecyclerView.Adapter<CellViewHolder> implements CellActionListener {
		RecyclerView m_recyclerView;
		CellFactory m_cellFactory;
		List<Cell> m_cellList;

		CalendarActivity m_activity;

		private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

		private final ArrayList<String> viewBinderHelperIDs = new ArrayList<>();


		//----------------------------------------------------------------------------------------------
		// Constructor
		//----------------------------------------------------------------------------------------------
		CalendarCardRecyclerAdapter(RecyclerView view ) {
			//setup cell factory
			m_recyclerView = view;
			// The recycler view must live in a CalendarActivity, or this cast throws.
			m_activity = (CalendarActivity)(m_recyclerView.getContext() );
			m_cellFactory = new CellFactory( m_recyclerView.getContext() );

			// Needs m_profileDropDownAdapter and the month view ready (see
			// setRecyclerViewAdapters).
			m_cellList = generateCellLayout();

			// Opening one row's swipe closes any other open row.
			viewBinderHelper.setOpenOnlyOne(true);
		}//constructor

		public void update() {
			m_cellList = generateCellLayout();
			notifyDataSetChanged();
		}

		//----------------------------------------------------------------------------------------------
		// General
		//----------------------------------------------------------------------------------------------
		@Override
		public int getItemCount() {
			return m_cellList.size();
		}

		@Override
		public int getItemViewType( int position ) {
			// The view type is the cell's layout resource id, which CellFactory receives back as
			// viewType.
			return m_cellList.get( position ).layoutID;
		}

		@Override
		public void onBindViewHolder(@NonNull CellViewHolder holder, int position) {
			Cell cell = m_cellList.get( position );
			// Headings pass their title string and cards their CardEntity; the trailing empty cell
			// passes null.
			holder.setData(cell.getObject(), this );

			//make event "dimmed" if it has passed
			if (holder instanceof CardEventCell) {
				((CardEventCell)holder).setDimmed(cell.eventHasPassed);
			}

			//check swipe setting
			setupSwipe(holder);
		}

		@NonNull
		@Override
		public CellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return m_cellFactory.newCell(parent, viewType);
		}

		//----------------------------------------------------------------------------------------------
		// Cell Actions
		//----------------------------------------------------------------------------------------------
		@Override
		public void cell_clicked( int position ) {
			//ignore headings
			if( m_cellList.get(position).isHeading)
			{
				return;
			}

			//show card
			 CardEntity card = m_cellList.get( position ).card;
			 card.show();
		}//cell_clicked

		@Override
		public boolean cell_deleted( int position ) {
			//ignore headings
			if( m_cellList.get(position).isHeading)
			{

				// Headings and the trailing empty cell are both marked as headings, so they cannot
				// be removed. A removal touches only m_cellList; update() rebuilds from
				// CardEntity.eventCards.
				return false;
			}

			//remove the cell from the list
			m_cellList.remove( position);
			notifyItemRemoved( position );
			// Rebinds the rows after the removed one so the positions they report stay current.
			notifyItemRangeChanged(position, m_cellList.size() );

			return true;
		}//cell_deleted

		//----------------------------------------------------------------------------------------------
		// swipe functions for delete and hide
		//----------------------------------------------------------------------------------------------
		private void setupSwipe( CellViewHolder holder) {
			// IDs of every bound holder are kept, swipeable or not, so closeAllSwipe can reach
			// them. The list only grows.
			if ( !viewBinderHelperIDs.contains(holder.getSwipeID()) ) {
				viewBinderHelperIDs.add(holder.getSwipeID());
			}

			if ( holder.canSwipe() && holder.getSwipeRevealLayout() != null ) {
				viewBinderHelper.bind( holder.getSwipeRevealLayout(), holder.getSwipeID() );
			}
		}

		public void closeAllSwipe() {
			for (int i = 0; i < viewBinderHelperIDs.size(); i++) {
				viewBinderHelper.closeLayout(viewBinderHelperIDs.get(i));
			}
		}

		//----------------------------------------------------------------------------------------------
		// panning Functions
		// find the row closest before a date and scroll it to the top
		//----------------------------------------------------------------------------------------------

		public void goToClosestCard( Date time ) {
			//no cells, nothing to scroll to
			if( m_cellList.size() <= 0 ) {
				return;
			}

			//find closest card to that time and scroll to it!
			int row = getClosestRowToDate( time );
			scrollToCell( row );
		}//goToClosestCard

		private int getClosestRowToDate( Date date) {
			// Rows run in date order, so this returns the last dated row strictly before the date;
			// a row at the same time is not chosen. If every row is at or after the date, row 0 is
			// returned. Example: events on the 3rd and 10th, click the 15th, and the 10th's row is
			// returned.
			double closestTime = Double.MAX_VALUE;
			int closestRow = 0;
			for ( int i = 0; i < m_cellList.size(); i++ ) {
				Date cellDate = m_cellList.get( i ).date;
				// The trailing spacer cell has no date and is skipped here.
				if ( m_cellList.get( i ).date == null ) {
					Log.debug("Debug: getClosestRowToDate: When is this null?");
					continue;
				}

				long cellTime = cellDate.getTime();
				long selectedTime = date.getTime();

				//end when events start being after date selected
				if ( cellTime >= selectedTime ) {
					break;
				}

				double difference = Math.abs(selectedTime - m_cellList.get( i ).date.getTime());
				if ( difference >= 0 && difference < closestTime ) {
					Log.calendar("scan card  " + i);
					closestTime = difference;
					closestRow = i;
				}
			}//for

			return closestRow;
		}//findclosesttocalendardClick

		//pans to cell at row
		private void scrollToCell( int row ) {
			//scroll so the requested cell is at the top
			@SuppressWarnings("ConstantConditions")
			LinearLayoutManager layoutManager = ((LinearLayoutManager) Objects.requireNonNull(m_recyclerView.getLayoutManager()));
			// Offset 0 puts the row at the very top.
			layoutManager.scrollToPositionWithOffset( row, 0 );
		}//scrolltocell

		//----------------------------------------------------------------------------------------------
		//Convert data into a list of cells
		//----------------------------------------------------------------------------------------------
		List<Cell> generateCellLayout() {
			//this list will become the layout of recycler view
			Calendar todayDate = Calendar.getInstance();
			int todayMonth = todayDate.get( Calendar.MONTH );
			int todayYear = todayDate.get( Calendar.YEAR );

			Calendar incrementDate = Calendar.getInstance();
			// The list starts at the current year's first month and steps one month at a time up
			// to lastDayOfNextYear, so at most 24 months.
			incrementDate.set( Calendar.DAY_OF_YEAR, 1);//start at first day of the year
			incrementDate.set( Calendar.HOUR, 0 );
			incrementDate.set( Calendar.MINUTE, 0 );
			incrementDate.set( Calendar.SECOND, 0 );
			incrementDate.set( Calendar.MILLISECOND, 0 );

			Date lastDayNextYear = DateUtil.lastDayOfNextYear();

			Profile highlightProfile = m_profileDropDownAdapter.getSelectedProfile();

			List<Event> eventList = new ArrayList<>(); //events for the month view
			// Cards must come sorted by date_start in a modifiable list: the month loop stops at
			// the first later card, and removeAll removes handled ones. Cards before this year are
			// neither added nor removed, so they never show.
			List<CardEntity> allCards = CardEntity.eventCards(highlightProfile);
			List<Cell> cellList = new ArrayList<>();
			Calendar usedCardCalendar = Calendar.getInstance(); //for getting cards date

			//populate list for current and next year into months
			while( incrementDate.getTime().getTime() < lastDayNextYear.getTime() ) {
				int tempMonth = incrementDate.get( Calendar.MONTH );
				int tempYear = incrementDate.get( Calendar.YEAR );

				//add header
				cellList.add( new Cell(incrementDate.getTime() ) );

				//go for one month (add)
				incrementDate.add( Calendar.MONTH, 1 );

				//fill out each card in month, taking away any matching that month,
				// stop when a card belongs to a later month
				List<CardEntity> usedCards = new ArrayList<>();
				for (int x = 0; x < allCards.size(); x++ ) {
					//get date of card
					CardEntity card = allCards.get( x );
					//cards without a start date are dropped from the list
					if (card.date_start != null) {
						usedCardCalendar.setTime( card.date_start );
						//get month of card
						int cardMonth = usedCardCalendar.get( Calendar.MONTH );
						int cardYear = usedCardCalendar.get( Calendar.YEAR );


						//compare the month of the card, to the dates month
						//card is belongs to this month
						if (cardMonth == tempMonth && cardYear == tempYear) {
							//add event
							Event event = new Event( card );
							cellList.add( new Cell( event ) );
							eventList.add( event ); // add to calendar

							//make sure the card does not get added to this or future months
							usedCards.add( card );

						} else {
							//card belongs to a later date
							//move to next month, dont add that card
							if ( (cardMonth > tempMonth && cardYear >= tempYear) || cardYear > tempYear ) {
								// Stops at any later month. Example: under a March heading, a
								// February card of the next year has a smaller month but a larger
								// year, so it still stops here.
								break;
							}
						}
					} else {
						// Cards with no start date are dropped during the first month's pass.
						usedCards.add( card );
					}
				}//for each card event

				//there was no events this month
				//just remove the heading
				//do not show months with no events, unless its todays month
				if ( cellList.get( cellList.size() - 1 ).isHeading && (tempMonth != todayMonth || tempYear != todayYear) ) {
					// A heading still last in the list got no cards after it. It is removed unless
					// it is the current month's.
					cellList.remove( cellList.size() - 1 );
				}

				//remove cards that belong to this month for processing next month
				allCards.removeAll( usedCards );
			}//next yea and current year

			//remove any headings at the end of then list
			for ( int i = cellList.size() - 1; i >= 0; i-- ) {
				// Trims trailing headings from the end, stopping at the first card or at the
				// current month's heading.
				Cell cell = cellList.get( i );
				usedCardCalendar.setTime( cell.date );

				if ( cell.isHeading ) {
					// let current's months heading not be deleted
					if ( usedCardCalendar.get( Calendar.MONTH ) != todayMonth || usedCardCalendar.get( Calendar.YEAR ) != todayYear ) {
						cellList.remove( cell );
					} else {
						//stop when we hit today's month heading by exiting the loop
						break;
					}
				} else {
					//stop when first object that is not a header is found
					break;
				}
			}

			//set calendar
			binding.activityCalendarMonthview.setEvents( eventList );

			//set min and max on calendar
			Cell firstCell = cellList.get( 0 );
			// The list is not empty here, because the current month's heading is never removed, as
			// long as lastDayOfNextYear lies past today's month. Calendar.MONTH is 0-based, so
			// January is 0.
			Cell lastCell = cellList.get( cellList.size() - 1 );
			usedCardCalendar.setTime( firstCell.date );
			int firstMonth = usedCardCalendar.get( Calendar.MONTH );
			int firstYear = usedCardCalendar.get( Calendar.YEAR );

			usedCardCalendar.setTime( lastCell.date );
			int lastMonth = usedCardCalendar.get( Calendar.MONTH );
			int lastYear = usedCardCalendar.get( Calendar.YEAR );

			// The month view's range runs from the first to the last shown month.
			binding.activityCalendarMonthview.setMinMax(firstMonth, firstYear, lastMonth, lastYear );

			//add an empty cell at the bottom of the list for spacing
			cellList.add( new Cell() );

			return cellList; //return to update the view
		}//generatecelllayout

		//----------------------------------------------------------------------------------------------
		//Cell object, as used to make layouts
		//each cell type has data associated with it
		//----------------------------------------------------------------------------------------------
		public class Cell {

			//generic
			public Date date;
			private boolean isHeading;
			private final int layoutID;
			private String heading;

			//card
			public CardEntity card;

			boolean eventHasPassed = false;
			public Event event;

			//empty cell
			public Cell() {
				isHeading = true;
				layoutID = R.layout.cell_empty;
			}

			//card cell
			public Cell(Event passedEvent) {
				isHeading = false;
				event = passedEvent;
				card = passedEvent.card;
				// Non-null, because only cards with a start date become event cells.
				date = passedEvent.card.date_start;
				layoutID = R.layout.cell_card_event;
				eventHasPassed = passedEvent.eventHasPassed;
			}

			//heading
			public Cell(Date headingDate) {
				isHeading = true;
				date = headingDate;
				layoutID = R.layout.cell_heading;

				// The heading title is the full month name and four-digit year.
				CharSequence month = DateFormat.format("MMMM yyyy", headingDate);
				heading = month.toString();
			}

			Object getObject() {
				// The empty cell counts as a heading with no title, so it returns null.
				return isHeading ? heading : card;
			}
		}//cell
	}//calendar card recycler adapter
}
