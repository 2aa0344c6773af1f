// Validation data of an element, for ObjectValidator (an asynchronous WebDriver script; its last
// argument is the callback).
// Called with (null, element): calls back the element's validation data, a JSON text (non-ASCII
// characters escaped) of its tag, its attributes but style, its trimmed text and its position path:
//   {"tag":"button","attributes":{"id":"login","class":"btn"},"text":"Log in","xpath":"/html[1]/body[1]/button[1]"}
// Called with (data): finds the element of the page that the data describes and calls back
// [status, xpath, new data, element]; status is 0 when found and -1 when not. Each element of the
// data's tag scores one point for each attribute, the text (when not empty) and the position path
// it shares with the data; the first element with the highest score is taken when it shares more
// than half of them. Its xpath is //*[@id="..."] when that id is unique, else its position path.
var callback = arguments[arguments.length - 1];

function positionPath(element) {
	var steps = [];
	for (; element && element.nodeType === 1; element = element.parentNode) {
		var index = 1;
		for (var sibling = element.previousElementSibling; sibling; sibling = sibling.previousElementSibling) {
			if (sibling.localName === element.localName)
				index++;
		}
		steps.unshift(element.localName + '[' + index + ']');
	}
	return '/' + steps.join('/');
}

function textOf(element) {
	return (element.textContent || '').replace(/\s+/g, ' ').trim();
}

function dataOf(element) {
	var attributes = {};
	for (var i = 0; i < element.attributes.length; i++) {
		var attribute = element.attributes[i];
		if (attribute.name !== 'style')
			attributes[attribute.name] = attribute.value;
	}
	var data = { tag: element.localName, attributes: attributes, text: textOf(element), xpath: positionPath(element) };
	return JSON.stringify(data).replace(/[\u007f-\uffff]/g, function(c) {
		return '\\u' + ('0000' + c.charCodeAt(0).toString(16)).slice(-4);
	});
}

function locatorOf(element) {
	var id = element.getAttribute('id');
	if (id && id.indexOf('"') < 0) {
		var xpath = '//*[@id="' + id + '"]';
		var found = document.evaluate(xpath, document, null, XPathResult.ORDERED_NODE_SNAPSHOT_TYPE, null);
		if (found.snapshotLength === 1 && found.snapshotItem(0) === element)
			return xpath;
	}
	return positionPath(element);
}

function find(data) {
	var names = Object.keys(data.attributes || {});
	var total = names.length + (data.text ? 1 : 0) + 1;
	var best = null, bestScore = 0;
	var candidates = document.getElementsByTagName(data.tag);
	for (var i = 0; i < candidates.length; i++) {
		var candidate = candidates[i], score = 0;
		for (var n = 0; n < names.length; n++) {
			if (candidate.getAttribute(names[n]) === data.attributes[names[n]])
				score++;
		}
		if (data.text && textOf(candidate) === data.text)
			score++;
		if (positionPath(candidate) === data.xpath)
			score++;
		if (score > bestScore) {
			best = candidate;
			bestScore = score;
		}
	}
	return best !== null && bestScore * 2 > total ? best : null;
}

try {
	if (arguments.length > 2) {
		callback(arguments[1] ? dataOf(arguments[1]) : null);
	} else {
		var element = find(JSON.parse(arguments[0]));
		if (element === null)
			callback([-1, null, null, null]);
		else
			callback([0, locatorOf(element), dataOf(element), element]);
	}
} catch (e) {
	callback(arguments.length > 2 ? null : [-1, null, null, null]);
}
