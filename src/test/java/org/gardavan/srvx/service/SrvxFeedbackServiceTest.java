/*
 * Tests SrvxFeedbackService in the Spring context of SrvxExample, checking results through the
 * repository. Save maps the VO and fills the audit fields, update edits a found record or fails,
 * and delete removes by one id or a list. The page query filters, sorts and pages, and the finders
 * select by owner and related type, status, handler or modification window. Every test runs in a
 * transaction that is rolled back.
 */
package org.gardavan.srvx.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.gardavan.srvx.SrvxExample;
import org.gardavan.srvx.domain.SrvxFeedback;
import org.gardavan.srvx.exception.SrvxException;
import org.gardavan.srvx.repository.SrvxFeedbackRepository;
import org.gardavan.srvx.vo.PageVo;
import org.gardavan.srvx.vo.SrvxFeedbackQueryVo;
import org.gardavan.srvx.vo.SrvxFeedbackVo;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Sort;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = SrvxExample.class)
@Transactional
class SrvxFeedbackServiceTest {

    @Autowired
    SrvxFeedbackService service;

    @Autowired
    SrvxFeedbackRepository repository;

    /**
     * Saves through the service with ownerType "app" and relatedType "page" fixed. It returns the
     * managed entity from save, and the tests rely on their later changes to it being seen by
     * queries.
     */
    private SrvxFeedback save(String ownerId, String category, String handler, Integer level, Integer points,
            Integer status) {
        SrvxFeedbackVo vo = new SrvxFeedbackVo();
        vo.setOwnerId(ownerId);
        vo.setOwnerType("app");
        vo.setRelatedType("page");
        vo.setCategory(category);
        vo.setHandler(handler);
        vo.setLevel(level);
        vo.setPoints(points);
        vo.setStatus(status);
        return service.save(vo);
    }

    private SrvxFeedback save(String ownerId) {
        // These defaults equal the match record of the filter test, so a record saved this way
        // passes every non-time criterion there.
        return save(ownerId, "bug", "ann", 1, 5, 0);
    }

    private static List<String> ids(Iterable<SrvxFeedback> feedbacks) {
        // Keeps iteration order, so equality checks on the list also check sort order.
        return StreamSupport.stream(feedbacks.spliterator(), false)
            .map(SrvxFeedback::getId).collect(Collectors.toList());
    }

    private static PageVo page(int number, String sort, String order) {
        PageVo pageVo = new PageVo();
        pageVo.setPageNumber(number);
        // Size 20 exceeds the 12 records of the largest test, so page 1 holds every result.
        pageVo.setPageSize(20);
        pageVo.setSort(sort);
        pageVo.setOrder(order);
        return pageVo;
    }

    @Test
    void saveMapsTheVoAndFillsTheLifeFields() {
        SrvxFeedback saved = save("o1");
        SrvxFeedback stored = repository.findById(saved.getId()).orElseThrow();
        assertEquals(24, stored.getId().length());
        // The VO has no name, and save stores an empty string rather than null.
        assertEquals("", stored.getName());
        assertEquals("o1", stored.getOwnerId());
        assertEquals("bug", stored.getCategory());
        assertEquals(5, stored.getPoints());
        // Both times are set, and they are equal right after save.
        assertTrue(stored.getCreatedTime() != null && stored.getCreatedTime().equals(stored.getLastModifiedTime()));
    }

    @Test
    void updateChangesTheFoundFeedbackAndItsModifiedTime() {
        SrvxFeedback saved = save("o1");
        // Back-dated to epoch 0 so the check below proves that update rewrote the modification
        // time.
        saved.setLastModifiedTime(new Date(0));
        SrvxFeedbackVo vo = new SrvxFeedbackVo();
        vo.setId(saved.getId());
        vo.setOwnerId("o1");
        vo.setHandler("bob");
        vo.setStatus(2);
        service.update(vo);
        SrvxFeedback stored = repository.findById(saved.getId()).orElseThrow();
        assertEquals("bob", stored.getHandler());
        assertEquals(2, stored.getStatus());
        assertTrue(stored.getLastModifiedTime().getTime() > 0);
        // Update changed the existing row instead of adding one.
        assertEquals(1, repository.count());
    }

    @Test
    void updateOfAnUnknownIdIsAnErrorAndSavesNothing() {
        SrvxFeedbackVo vo = new SrvxFeedbackVo();
        vo.setId("no-such-id");
        vo.setHandler("bob");
        SrvxException e = assertThrows(SrvxException.class, () -> service.update(vo));
        assertEquals("update error! no such id [no-such-id]", e.getMessage());
        assertEquals(0, repository.count());
    }

    @Test
    void deleteOneOrMany() {
        SrvxFeedback a = save("a");
        SrvxFeedback b = save("b");
        SrvxFeedback c = save("c");
        service.delete(a.getId());
        // Sorting by ownerId, where "a" < "b" < "c", fixes the order.
        assertEquals(List.of(b.getId(), c.getId()), ids(repository.findAll(Sort.by("ownerId"))));
        service.delete(List.of(b.getId(), c.getId()));
        assertEquals(0, repository.count());
    }

    @Test
    void queryByPageAppliesEachFilterWithInclusiveTimeBounds() {
        SrvxFeedback match = save("o1", "bug", "ann", 1, 5, 0);
        // Each of the others differs from the match in one filtered field only.
        save("o2", "bug", "ann", 1, 5, 0);
        save("o1", "idea", "ann", 1, 5, 0);
        save("o1", "bug", "bob", 1, 5, 0);
        save("o1", "bug", "ann", 2, 5, 0);
        save("o1", "bug", "ann", 1, 6, 0);
        save("o1", "bug", "ann", 1, 5, 1);
        // Changed after save on the managed entity; only ownerType differs from the match.
        save("o1", "bug", "ann", 1, 5, 0).setOwnerType("web");
        // Four records equal to the match until one time bound of each is shifted below.
        List<SrvxFeedback> timed = List.of(save("o1"), save("o1"), save("o1"), save("o1"));
        Date now = new Date(1_700_000_000_000L);
        Date before = new Date(now.getTime() - 1000);
        Date after = new Date(now.getTime() + 1000);
        // Every record, these four included, is first set to the fixed instant, so only the four
        // changes below make times differ.
        repository.findAll().forEach(feedback -> {
            feedback.setCreatedTime(now);
            feedback.setLastModifiedTime(now);
        });
        timed.get(0).setCreatedTime(before);
        timed.get(1).setCreatedTime(after);
        timed.get(2).setLastModifiedTime(before);
        timed.get(3).setLastModifiedTime(after);

        SrvxFeedbackQueryVo query = new SrvxFeedbackQueryVo();
        // All string criteria are empty and the rest are null: nothing is filtered, and all 12
        // records count.
        query.setId("");
        query.setOwnerId("");
        query.setOwnerType("");
        query.setCategory("");
        query.setHandler("");
        assertEquals(12, service.queryByPage(query, page(1, null, null)).getTotalElements());

        query.setOwnerId("o1");
        query.setOwnerType("app");
        query.setCategory("bug");
        query.setHandler("ann");
        query.setLevel(1);
        query.setPoints(5);
        query.setStatus(0);
        query.setCreatedTimeStart(now);
        query.setCreatedTimeEnd(now);
        query.setLastModifiedTimeStart(now);
        query.setLastModifiedTimeEnd(now);
        // Of the 12 records, six differ in one of owner id, category, handler, level, points or
        // status, one differs in owner type, and four differ by 1000 ms in one time bound; only
        // the match is left.
        assertEquals(List.of(match.getId()), ids(service.queryByPage(query, page(1, null, null))));

        SrvxFeedbackQueryVo byId = new SrvxFeedbackQueryVo();
        byId.setId(timed.get(0).getId());
        // An id alone selects one record, even among records alike in every other field.
        assertEquals(List.of(timed.get(0).getId()), ids(service.queryByPage(byId, page(1, null, null))));
    }

    @Test
    void queryByPageSortsNewestFirstByDefaultAndIsOneBased() {
        SrvxFeedback older = save("o2");
        // Back-dated by 1 s so the two creation times differ and the order is fixed.
        older.setCreatedTime(new Date(older.getCreatedTime().getTime() - 1000));
        SrvxFeedback newer = save("o1");
        PageVo pageVo = page(1, null, null);
        assertEquals(List.of(newer.getId(), older.getId()), ids(service.queryByPage(new SrvxFeedbackQueryVo(), pageVo)));
        // The service wrote its default sort field into the PageVo passed in.
        assertEquals("createdTime", pageVo.getSort());
        assertEquals(List.of(older.getId(), newer.getId()),
            ids(service.queryByPage(new SrvxFeedbackQueryVo(), page(1, null, "asc"))));
        // A null order means descending, so when sorting by ownerId, "o2" (the older record) comes
        // before "o1".
        assertEquals(List.of(older.getId(), newer.getId()),
            ids(service.queryByPage(new SrvxFeedbackQueryVo(), page(1, "ownerId", null))));
        PageVo second = page(2, null, null);
        second.setPageSize(1);
        // Page 2 of size 1 holds the second newest record, which shows that page numbers start at
        // 1.
        assertEquals(List.of(older.getId()), ids(service.queryByPage(new SrvxFeedbackQueryVo(), second)));
        // Page 0 is rejected.
        assertThrows(IllegalArgumentException.class,
            () -> service.queryByPage(new SrvxFeedbackQueryVo(), page(0, null, null)));
    }

    @Test
    void lookupByOwnerAndRelatedType() {
        SrvxFeedback feedback = save("o1");
        save("o2");
        assertEquals(List.of(feedback.getId()), ids(service.findByOwnerIdAndRelatedType("o1", "page")));
        // No match gives an empty collection, not null.
        assertTrue(service.findByOwnerIdAndRelatedType("o1", "form").isEmpty());
    }

    @Test
    void lookupByStatus() {
        SrvxFeedback open = save("o1", "bug", "ann", 1, 5, 0);
        SrvxFeedback done = save("o2", "bug", "ann", 1, 5, 2);
        save("o3", "bug", "ann", 1, 5, 1);
        // Statuses 0 and 2 match; the record with status 1 is left out.
        List<String> found = ids(service.findByStatusIn(new int[] {0, 2}));
        assertEquals(2, found.size());
        assertTrue(found.containsAll(List.of(open.getId(), done.getId())));
    }

    @Test
    void lookupByHandler() {
        SrvxFeedback feedback = save("o1", "bug", "bob", 1, 5, 0);
        save("o2");
        assertEquals(List.of(feedback.getId()), ids(service.findByHandler("bob")));
    }

    @Test
    void lookupByLastModifiedWindow() {
        SrvxFeedback feedback = save("o1");
        // Back-dated to epoch 0, well outside the window below.
        save("o2").setLastModifiedTime(new Date(0));
        Date modified = feedback.getLastModifiedTime();
        // Both bounds equal the record's own time and it still matches, so the window includes its
        // ends.
        assertEquals(List.of(feedback.getId()), ids(service.findByLastModifiedTimeBetween(modified, modified)));
        // Null bounds give null, not an empty list.
        assertNull(service.findByLastModifiedTimeBetween(null, null));
    }
}
