// Helpers of the report pages.
var STATUS = { "0": ["Passed", "success.png"], "1": ["Failed", "fail.png"], "2": ["Defect", "Defect.png"], "-1": ["Not Executed", "Not_Executed.png"] };

// Reads an XML file of the report folder from the script written beside it (name + ".js", which sets
// reportXml), as a page opened from disk may load scripts but not files, and hands its document to
// show, or shows why it can't.
function loadXml(name, show) {
	var script = document.createElement("script");
	script.src = name + ".js";
	script.onload = function () {
		var xml = new DOMParser().parseFromString(reportXml, "application/xml");
		if (xml.getElementsByTagName("parsererror").length === 0) show(xml);
		else document.body.appendChild(document.createTextNode(name + " is not a valid XML file."));
	};
	script.onerror = function () {
		document.body.appendChild(document.createTextNode(name + " could not be read."));
	};
	document.head.appendChild(script);
}

function addRow(table, values) {
	var row = table.insertRow(-1);
	values.forEach(function (value) { row.insertCell(-1).textContent = value === null ? "" : value; });
	return row;
}

// Writes the status text, with its icon, into the element.
function setStatus(element, status) {
	var known = STATUS[status] || [status, "Not_Executed.png"];
	var span = document.createElement("span");
	span.className = "status";
	var icon = document.createElement("img");
	icon.src = "Images/" + known[1];
	icon.alt = "";
	span.appendChild(icon);
	span.appendChild(document.createTextNode(known[0]));
	element.appendChild(span);
}
