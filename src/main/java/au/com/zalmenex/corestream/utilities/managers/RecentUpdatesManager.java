package au.com.zalmenex.corestream.utilities.managers;

import au.com.zalmenex.corestream.data.models.Card;
import au.com.zalmenex.corestream.utilities.utils.WeakReferenceList;

/**
 * Used to encapsulate logic regarding viewed and unviewed Cards, and to notify observers of changes.
 */
public class RecentUpdatesManager
{
    /**
     * Created on first use of the class. The constructor reads the unviewed count from Card, so
     * Card storage must be usable by then.
     */
    public static final RecentUpdatesManager sharedManager = new RecentUpdatesManager();
    private WeakReferenceList<Observer> s_observers = new WeakReferenceList<>();
    /**
     * Cached copy of Card.unviewedCardsCount(). It is stale until refresh, checkForNewUpdates or
     * updateRecentCount runs.
     */
    private int m_recentUpdateCount;

    public interface Observer
    {
        void onNewUpdate();
        void onUpdatesCleared();
    }

    /**
     * Private constructor given that this class has the concept of singleton
     */
    private RecentUpdatesManager()
    {
        m_recentUpdateCount = Card.unviewedCardsCount();
    }

    /**
     * Encapsulates logic to set unviewed Cards as viewed, and clear count of unviewed.
     */
    public void clearLatestUpdates()
    {
        // Cards are marked viewed before the count is zeroed, so a later refresh also reads zero.
        Card.setAllAsViewed();
        m_recentUpdateCount = 0;
        notifyUpdatesCleared();
    }

    /**
     * Encapsulates logic to refresh current unviewed count.
     */
    public void refresh()
    {
        // Notifies observers in both cases, unlike checkForNewUpdates and updateRecentCount.
        m_recentUpdateCount = Card.unviewedCardsCount();

        if (m_recentUpdateCount > 0)
        {
            notifyNewUpdate();
        }
        else
        {
            notifyUpdatesCleared();
        }
    }

    /**
     * Encapsulates logic to check for Cards which have not been viewed.
     */
    public void checkForNewUpdates()
    {
        // Notifies only when cards are unviewed; a drop to zero is not reported here.
        m_recentUpdateCount = Card.unviewedCardsCount();

        if (m_recentUpdateCount > 0)
        {
            notifyNewUpdate();
        }
    }

    /**
     * Encapsulates logic to update the number of unviewed Cards.
     */
    public void updateRecentCount()
    {
        m_recentUpdateCount = Card.unviewedCardsCount();

        // Reports only a drop to zero; an increase is left to refresh or checkForNewUpdates.
        if (m_recentUpdateCount < 1)
        {
            notifyUpdatesCleared();
        }
    }

    /**
     * Encapsulates the logic used to determine whether the Manager has recent (unviewed) updates.
     * @return Bool to reflect if manager has unviewed
     */
    public boolean hasRecentUpdates()
    {
        // Uses the cached count, not a new query.
        return m_recentUpdateCount > 0;
    }

    /**
     * Used to subscribe other objects to the notifications being reported from this Manager.
     *
     * @param observer Entity listening to the notifications dispatched by this Manager
     */
    public void addObserver(Observer observer)
    {
        s_observers.add(observer);
    }

    /**
     * Used to signal all observers of the new update handled by this Manager
     */
    void notifyNewUpdate()
    {
        for (Observer observer : s_observers.values())
        {
            observer.onNewUpdate();
        }
    }

    /**
     * Used to signal all observers of the cleared updates handled by this Manager
     */
    void notifyUpdatesCleared()
    {
        for (Observer observer : s_observers.values())
        {
            observer.onUpdatesCleared();
        }
    }
}
